package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.core.types.ConversionOption;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Conversions de texte du runtime : octets et chaînes, dates en texte, nombres complétés, index affichés.
 */
public final class TextFormat
{
	/**
	 * The charset for every conversion whose charset name is missing or empty.
	 */
	private static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
	/**
	 * Used only by toAnsiString.
	 */
	private static final Charset ANSI = Charset.forName("windows-1252");

	private TextFormat()
	{
	}

	private static Charset charset(String name)
	{
		// un nom vide (ou masqué) vaut le jeu par défaut
		return StringUtils.isEmpty(name) ? DEFAULT_CHARSET : Charset.forName(name);
	}

	public static byte[] toBytes(String s)
	{
		return s.getBytes(DEFAULT_CHARSET);
	}

	public static byte[] toBytes(String s, String charsetName)
	{
		// An unknown non-empty name makes Charset.forName throw UnsupportedCharsetException.
		return s.getBytes(charset(charsetName));
	}

	public static String fromBytes(byte[] bytes)
	{
		return new String(bytes, DEFAULT_CHARSET);
	}

	public static String fromBytes(byte[] bytes, String charsetName)
	{
		return new String(bytes, charset(charsetName));
	}

	public static String decodeBytes(byte[] bytes, String charsetName)
	{
		return fromBytes(bytes, charsetName);
	}

	public static String bytesToString(byte[] bytes, String charsetName)
	{
		return fromBytes(bytes, charsetName);
	}

	/** La date au format "AAAAMMJJ". */
	public static String formatDate(Date date)
	{
		// A new formatter per call, so no SimpleDateFormat is shared between threads; the JVM's
		// default zone applies.
		return new SimpleDateFormat("yyyyMMdd").format(date);
	}

	/** La date et l'heure au format "AAAAMMJJHHMMSSCCC" (millisecondes). */
	public static String formatTimestamp(Date date)
	{
		// SSS gives three millisecond digits, unlike the two hundredths in Converter.convertDate.
		return new SimpleDateFormat("yyyyMMddHHmmssSSS").format(date);
	}

	/** Le nombre complété par des zéros à gauche jusqu'à <code>width</code> chiffres. */
	public static String padNumber(int value, int width)
	{
		// Widened to long so Integer.MIN_VALUE keeps its digits; the sign is not counted in width:
		// (-5, 3) gives "-005".
		String digits = String.valueOf(Math.abs((long) value));
		StringBuilder sb = new StringBuilder(value < 0 ? "-" : "");
		for (int i = digits.length(); i < width; i++)
		{
			sb.append('0');
		}
		return sb.append(digits).toString();
	}

	public static int parseInt(String s)
	{
		// The cast truncates toward zero and saturates: "3.9" gives 3 and "1e20" gives
		// Integer.MAX_VALUE.
		return (int) Converter.parseNumber(s);
	}

	public static int toInt(String s)
	{
		return parseInt(s);
	}

	public static WDObjet fromInt(int i)
	{
		return new WDEntier4(i);
	}

	/** Le texte d'une valeur selon l'option de conversion ("" pour aucune valeur). */
	public static String objectToString(WDObjet valeur, ConversionOption option)
	{
		return valeur == null ? "" : valeur.getString();
	}

	/** Index affiché (à partir de 1) d'un index interne (à partir de 0). */
	public static int toDisplayIndex(int index)
	{
		return index + 1;
	}

	public static int toUserIndex(int index)
	{
		return toDisplayIndex(index);
	}

	/** Le texte ramené aux caractères ANSI (windows-1252), les autres devenant '?'. */
	public static String toAnsiString(String s)
	{
		// "€" is in windows-1252 and survives; "Ω" is not and becomes "?".
		return new String(s.getBytes(ANSI), ANSI);
	}

	public static String toUnicodeString(String s)
	{
		return s;
	}

	/** Le texte en ASCII : accents enlevés, les autres caractères devenant '?'. */
	public static String toRawAsciiString(String s)
	{
		return StringUtils.normalize(s).replaceAll("[^\\x00-\\x7F]", "?");
	}

	/**
	 * La date d'une valeur : une date telle quelle, la partie date d'une date-heure, sinon le texte "AAAAMMJJ".
	 * Les deux options ne sont pas lues.
	 */
	public static WDDate toDate(WDObjet value, boolean option1, boolean option2)
	{
		// The date-time test comes first so that only its date part is taken.
		WDDateHeure dateHeure = value.checkType(WDDateHeure.class);
		if (dateHeure != null)
		{
			return dateHeure.getPartieDate();
		}
		WDDate date = value.checkType(WDDate.class);
		return date != null ? date : new WDDate(value.getString());
	}

	/** La date-heure lue dans le texte "AAAAMMJJHHMMSSCCC" d'une valeur. */
	public static WDDateHeure toDateTime(WDObjet value)
	{
		WDDateHeure dateHeure = value.checkType(WDDateHeure.class);
		return dateHeure != null ? dateHeure : new WDDateHeure(value.getString());
	}

	/** L'heure d'une valeur : une heure telle quelle, la partie heure d'une date-heure, sinon le texte "HHMMSSCC". */
	public static WDHeure toTime(WDObjet value)
	{
		// The date-time test comes first so that only its time part is taken.
		WDDateHeure dateHeure = value.checkType(WDDateHeure.class);
		if (dateHeure != null)
		{
			return dateHeure.getPartieHeure();
		}
		WDHeure heure = value.checkType(WDHeure.class);
		return heure != null ? heure : new WDHeure(value.getString());
	}
}
