/*
 * Signals a file-handling failure with an optional numeric code: only the constructor taking an
 * int stores it, so exceptions built by the other two constructors report 0 from getCode.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.exception.WDException;

/**
 * représente une exception d'écriture
 */
public final class FileException extends WDException
{
	private int code = 0;

	public FileException(String pStrMessageErreur)
	{
		super(pStrMessageErreur);
	}

	public FileException(int p_code, String p_strMessageErreur)
	{
		super(p_strMessageErreur);
		code = p_code;
	}

	public FileException(String p_strMessageErreur, String p_stringDisplay)
	{
		super(p_strMessageErreur, p_stringDisplay);
	}

	/**
	 * Permet de retourner le code exception
	 */
	@Override
	public final int getCode()
	{
		return code;
	}

}
