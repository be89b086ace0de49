package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.codepage.StringUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Permet d'implémenter un filtre sur nom de fichier à l'aide d'une expression régulière
 */
public final class RegexFilenameFilter implements FilenameFilter
{
	/**
	 * Non utilisé
	 */
	String source = "";
	/**
	 * Expression régulière
	 */
	Pattern pattern;

	/**
	 * Constructeur avec expression régulière
	 *
	 * @param p_regex Expression régulière
	 */
	public RegexFilenameFilter(String p_regex)
	{
		pattern = Pattern.compile(StringUtils.toRegex(p_regex, true), Pattern.CASE_INSENSITIVE + Pattern.DOTALL);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean accept(File dir, String name)
	{
		return pattern.matcher(name).matches();
	}

}
