package fr.pcsoft.wdjava.core.codepage;

/**
 * Assemblage de chaînes.
 */
public final class StringHelper
{
	private StringHelper()
	{
	}

	/** Les éléments mis bout à bout, séparés par <code>separator</code>. */
	public static String join(String[] items, String separator)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++)
		{
			// The separator goes before every item but the first: {"a", "b"} with "," gives "a,b";
			// an empty array gives "".
			sb.append(i > 0 ? separator : "").append(items[i]);
		}
		return sb.toString();
	}
}
