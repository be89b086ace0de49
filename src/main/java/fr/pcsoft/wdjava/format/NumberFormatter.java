package fr.pcsoft.wdjava.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * Mise en texte des nombres : selon un format ("[+][0][longueur][.décimales]d|f|e|x|X|o") ou au point décimal
 * indépendant de la langue.
 */
public final class NumberFormatter
{
	private NumberFormatter()
	{
	}

	/** Le nombre en texte avec au plus 4 décimales et un point décimal, sans exposant. */
	public static String format(double value)
	{
		// Locale.ROOT keeps the point as the decimal separator; "0.####" writes 2.5 for 2.50 and 3
		// for 3.0.
		return new DecimalFormat("0.####", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(value);
	}

	/**
	 * Le nombre mis en forme par un format à la printf sans son '%' ("5.2f", "03d", "x").
	 *
	 * @throws NumberFormatException si le format n'est pas valide
	 */
	public static String format(double value, String format)
	{
		// An empty format has no type letter; the space matches no integer conversion, so the
		// value stays a double.
		char type = format.isEmpty() ? ' ' : format.charAt(format.length() - 1);
		// d, x, X and o refuse a double in String.format, so the value is truncated to a long
		// first: 3.9 with "03d" gives "003".
		Object arg = "dxXo".indexOf(type) >= 0 ? (Object) (long) value : (Object) value;
		try
		{
			return String.format(Locale.ROOT, "%" + format, arg);
		}
		catch (IllegalFormatException e)
		{
			// Any bad format, such as "5.2d" or "", becomes a NumberFormatException that carries
			// the format.
			throw new NumberFormatException(format);
		}
	}
}
