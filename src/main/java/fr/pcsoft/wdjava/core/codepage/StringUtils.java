package fr.pcsoft.wdjava.core.codepage;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Outils de chaînes du runtime : remplacement, comparaison, normalisation, masques, Base64, clés de contrôle.
 * Une chaîne recherchée vide ne remplace rien.
 */
public final class StringUtils
{
	/** Option de remplacement ou de comparaison : sans tenir compte de la casse. */
	public static final int IGNORE_CASE = 16;
	/** Option de comparaison : sans tenir compte des accents. */
	public static final int IGNORE_ACCENTS = 4;

	/**
	 * Looked up once; encodeChar makes a fresh encoder from it on each call.
	 */
	private static final Charset WIN_ANSI = Charset.forName("windows-1252");
	private static final SecureRandom RANDOM = new SecureRandom();

	private StringUtils()
	{
	}

	public static boolean isEmpty(String s)
	{
		// Null and "" both count as empty.
		return s == null || s.length() == 0;
	}

	/** Remplace toutes les occurrences de <code>search</code> ; une recherche vide ne remplace rien. */
	public static String replace(String s, String search, String by)
	{
		return replaceWithOptions(s, search, by, 0);
	}

	/**
	 * Same as replace: literal, case-sensitive, every occurrence.
	 */
	public static String replaceAll(String s, String search, String by)
	{
		return replace(s, search, by);
	}

	public static String substitute(String s, String search, String by)
	{
		return replace(s, search, by);
	}

	public static String replaceEach(String s, String search, String by)
	{
		return replace(s, search, by);
	}

	/** Remplace toutes les occurrences, sans casse si <code>options</code> contient {@link #IGNORE_CASE}. */
	public static String replaceWithOptions(String s, String search, String by, int options)
	{
		// A null text comes back as null, and a null or empty search returns the text as is.
		if (s == null || isEmpty(search))
		{
			return s;
		}
		// UNICODE_CASE makes the case folding cover accented and other non-ASCII letters, not only
		// ASCII.
		int flags = (options & IGNORE_CASE) != 0 ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
		// LITERAL makes regex signs in search plain text, and quoteReplacement keeps $ and \ in by
		// from being read as group references; a null by deletes each match.
		return Pattern.compile(search, Pattern.LITERAL | flags).matcher(s).replaceAll(Matcher.quoteReplacement(by == null ? "" : by));
	}

	/** Remplace les marqueurs %1, %2... par les valeurs. */
	public static String format(String template, String... args)
	{
		if (template == null || args == null)
		{
			return template;
		}
		// Highest marker first, so %1 cannot eat the start of %10: with ten values, "%10" gets the
		// tenth value and not the first value followed by "0".
		for (int i = args.length; i > 0; i--)
		{
			template = replace(template, "%" + i, args[i - 1]);
		}
		return template;
	}

	/**
	 * Same as format: values fill %1, %2... in order.
	 */
	public static String replaceTokens(String s, String[] values)
	{
		return format(s, values);
	}

	/** Première lettre en majuscule, le reste tel quel. */
	public static String capitalize(String s)
	{
		// toUpperCase uses the device's default locale, and can lengthen the letter ("ß" gives
		// "SS").
		return isEmpty(s) ? s : s.substring(0, 1).toUpperCase() + s.substring(1);
	}

	/** Découpe une liste (éléments séparés par une tabulation ou une fin de ligne). */
	public static String[] splitList(String s)
	{
		// "\r\n" is tried first so a Windows line end makes one cut and not an empty item;
		// trailing empty items are dropped by split.
		return s.split("\r\n|[\r\n\t]");
	}

	/** Découpe selon un séparateur ; un séparateur vide ne découpe pas. */
	public static String[] split(String s, String separator)
	{
		// Limit -1 keeps trailing empty parts: "a;;" with ";" gives "a", "", "". The quoted
		// separator is matched as plain text.
		return isEmpty(separator) ? new String[] { s } : s.split(Pattern.quote(separator), -1);
	}

	/** Découpe en mots (blancs, virgules ou points-virgules). */
	public static String[] tokenize(String s)
	{
		// Trimmed first so leading blanks do not give an empty first word; a blank text still
		// gives one "".
		return s.trim().split("[\\s,;]+");
	}

	/** Enlève les blancs et les chaînes données aux deux bouts. */
	public static String trimValue(String s, String[] strip)
	{
		boolean changed = true;
		// Repeats until a pass changes nothing, so layers mixed with blanks all go: strip {"\""}
		// on " \" a \" " gives "a".
		while (changed)
		{
			s = s.trim();
			changed = false;
			for (String t : strip)
			{
				// Empty strings are skipped: every text starts and ends with "", so the loop would
				// never stop.
				if (!isEmpty(t) && s.startsWith(t))
				{
					s = s.substring(t.length());
					changed = true;
				}
				if (!isEmpty(t) && s.endsWith(t))
				{
					s = s.substring(0, s.length() - t.length());
					changed = true;
				}
			}
		}
		return s;
	}

	/** Enlève les accents (forme décomposée sans les marques combinantes). */
	public static String normalize(String s)
	{
		// NFD splits "é" into "e" plus a combining accent, and \p{M}+ drops the accents.
		return s == null ? null : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
	}

	/** Compare deux chaînes selon les options {@link #IGNORE_CASE} et {@link #IGNORE_ACCENTS}. */
	public static int compare(String a, String b, int options)
	{
		// Both sides are normalized, so "é" and "e" compare equal with this option.
		if ((options & IGNORE_ACCENTS) != 0)
		{
			a = normalize(a);
			b = normalize(b);
		}
		return (options & IGNORE_CASE) != 0 ? a.compareToIgnoreCase(b) : a.compareTo(b);
	}

	/**
	 * Traduit un masque de fichiers (* et ?) en expression régulière.
	 *
	 * @param whole <code>true</code> pour que le masque couvre tout le nom (sinon il peut en couvrir une partie)
	 */
	public static String toRegex(String mask, boolean whole)
	{
		// Without whole the pattern is padded with .* at both ends so the mask can match inside a
		// name.
		StringBuilder sb = new StringBuilder(whole ? "" : ".*");
		int start = 0;
		for (int i = 0; i < mask.length(); i++)
		{
			char c = mask.charAt(i);
			if (c == '*' || c == '?')
			{
				// Skips the empty run between two wildcards next to each other.
				if (i > start)
				{
					// Literal runs are quoted so dots and other regex signs match themselves:
					// "*.txt" with whole gives ".*\Q.txt\E".
					sb.append(Pattern.quote(mask.substring(start, i)));
				}
				sb.append(c == '*' ? ".*" : ".");
				start = i + 1;
			}
		}
		if (mask.length() > start)
		{
			sb.append(Pattern.quote(mask.substring(start)));
		}
		return whole ? sb.toString() : sb.append(".*").toString();
	}

	/** Copie une ligne à dessiner en remplaçant les caractères de contrôle par des espaces. */
	public static void convert(String line, StringBuffer out)
	{
		for (int i = 0; i < line.length(); i++)
		{
			char c = line.charAt(i);
			// Characters below the space (tab, line ends, other control codes) become one space
			// each, so the length is unchanged.
			out.append(c < ' ' ? ' ' : c);
		}
	}

	/** Code WinAnsi (windows-1252) d'un caractère, -1 s'il n'en a pas. */
	public static int encodeChar(char c)
	{
		// A new encoder per call, since a CharsetEncoder must not be shared between threads.
		CharsetEncoder encoder = WIN_ANSI.newEncoder();
		try
		{
			// An unmappable or lone surrogate character throws, as a new encoder reports errors by
			// default.
			ByteBuffer b = encoder.encode(CharBuffer.wrap(new char[] { c }));
			// & 0xFF turns the signed byte into 0 to 255: a byte of -128 gives 128.
			return b.get(0) & 0xFF;
		}
		catch (java.nio.charset.CharacterCodingException e)
		{
			return -1;
		}
	}

	/**
	 * Same as encodeChar.
	 */
	public static int getCharCode(char c)
	{
		return encodeChar(c);
	}

	/** Clé de Luhn (SIREN, SIRET) des chiffres donnés. */
	public static char computeCheckDigit(String digits)
	{
		int sum = 0;
		// Doubling starts at the rightmost digit, since the key will be appended after it.
		boolean twice = true;
		for (int i = digits.length() - 1; i >= 0; i--, twice = !twice)
		{
			int d = Character.digit(digits.charAt(i), 10);
			if (d < 0)
			{
				// Characters that are not decimal digits add nothing to the sum.
				continue;
			}
			d = twice ? d * 2 : d;
			// A doubled digit above 9 counts as the sum of its digits: 7 doubles to 14, which
			// counts 5.
			sum += d > 9 ? d - 9 : d;
		}
		// The outer % 10 makes a sum that is a multiple of 10 give '0'. "7992739871" sums to 67,
		// giving '3'.
		return (char) ('0' + (10 - sum % 10) % 10);
	}

	/** Identifiant aléatoire de <code>length</code> caractères alphanumériques. */
	public static String generateId(int length)
	{
		// 62 characters, each drawn evenly, so each carries about 5.95 bits.
		final String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		StringBuilder sb = new StringBuilder(length);
		// Length 0 gives ""; a negative length makes the StringBuilder constructor throw.
		for (int i = 0; i < length; i++)
		{
			sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
		}
		return sb.toString();
	}

	/** Base64 d'octets. */
	public static byte[] encode(byte[] data)
	{
		return Base64Encoder.encode(data);
	}

	/** Octets d'un texte Base64. */
	public static byte[] decode(byte[] data)
	{
		return Base64Decoder.decodeBase64(data);
	}
}
