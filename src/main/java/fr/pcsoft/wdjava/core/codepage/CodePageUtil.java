/*
 * Translates between numeric code pages and Java charset names, and maps a Locale to a numeric
 * code page. It does this through a private string table that is built once when the class is
 * initialized. Each table element is a literal passed through toChars and then decode, which apply
 * a per-character XOR. The conversion methods only read fixed indices of that table.
 * charsetNameToCodePage and codePageToCharsetName use the same fifteen code-to-index pairs.
 * localeToCodePage first reduces the locale to an intermediate id and then switches on it.
 * normalizeCodePageId is a standalone integer remapping that reads no table entry.
 */
package fr.pcsoft.wdjava.core.codepage;

import fr.pcsoft.wdjava.core.CodePageProvider;
import fr.pcsoft.wdjava.core.application.WDProjet;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Permet de convertir un codepage HFSQL en charset Java et réciproquement.
 */
public final class CodePageUtil implements CodePageProvider {
	/**
	 * Built by the static initializer in declaration order, so every entry is an interned String
	 * computed at class load. The methods shown read only two ranges: indices 0 to 40, in the
	 * language and variant tests of localeToCodePage, and 1092 to 1106, as charset names. The
	 * array must therefore keep at least 1107 elements, and those positions must not shift when
	 * entries are added or removed. decode and toChars read no static field, which lets them run
	 * while this field is still being initialized. Any static field they come to depend on would
	 * have to be declared above this one.
	 */
	private final static String[]	table	= new String[] { decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ),
		decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ),
		decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ),
		decode( toChars( "" ) ),
		decode( toChars( "" ) ), decode( toChars( "" ) ) };

	/**
	 * Conversion d'un CHARSET en un codepage HFSQL
	 * 
	 * @param p_charset Le charset.
	 * @return Le codepage, ou 127 si le charset n'est pas reconnu.
	 */
	public static final int charsetNameToCodePage( String p_charset ) {
		// Compares with equalsIgnoreCase against the same table entries that codePageToCharsetName
		// returns, so a name that differs only in letter case still matches. The tests run top to
		// bottom and the first match returns, so their order decides the result if two entries
		// compare equal. A null p_charset throws NullPointerException here because the method is
		// called on it. Example: the string stored at table[1097], in any mix of cases, returns
		// 65001.
		if( p_charset.equalsIgnoreCase( table[ 1104 ] ) ) {
			// Code 0 pairs with table[1104], the same index that codePageToCharsetName returns for
			// case 0, so this pair converts in both directions.
			return 0;
		} else if( p_charset.equalsIgnoreCase( table[ 1093 ] ) ) {
			return 178;
		} else if( p_charset.equalsIgnoreCase( table[ 1099 ] ) ) {
			return 186;
		} else if( p_charset.equalsIgnoreCase( table[ 1106 ] ) ) {
			return 134;
		} else if( p_charset.equalsIgnoreCase( table[ 1102 ] ) ) {
			return 136;
		} else if( p_charset.equalsIgnoreCase( table[ 1103 ] ) ) {
			return 129;
		} else if( p_charset.equalsIgnoreCase( table[ 1094 ] ) ) {
			return 238;
		} else if( p_charset.equalsIgnoreCase( table[ 1096 ] ) ) {
			return 161;
		} else if( p_charset.equalsIgnoreCase( table[ 1095 ] ) ) {
			return 177;
		} else if( p_charset.equalsIgnoreCase( table[ 1098 ] ) ) {
			// The codes in this chain are not in numeric order. A new code can be inserted
			// anywhere, provided codePageToCharsetName gets a matching case that reads the same
			// index.
			return 128;
		} else if( p_charset.equalsIgnoreCase( table[ 1097 ] ) ) {
			// 65001 is the only code in this chain above 255, so a caller must not assume the
			// result fits in a byte.
			return 65001;
		} else if( p_charset.equalsIgnoreCase( table[ 1105 ] ) ) {
			return 204;
		} else if( p_charset.equalsIgnoreCase( table[ 1092 ] ) ) {
			return 222;
		} else if( p_charset.equalsIgnoreCase( table[ 1101 ] ) ) {
			return 162;
		} else if( p_charset.equalsIgnoreCase( table[ 1100 ] ) ) {
			return 163;
		} else {
			return 127;
		}
	}

	/**
	 * Conversion d'une locale en un codepage HFSQL.
	 * 
	 * @param locale Informations de locale.
	 * @return le codepage HFSQL lié s'il est connu, 0 dans le cas contraire.
	 */
	public static int localeToCodePage( Locale locale ) {
		// Starts at 1 rather than 0 because case 7 of the switch below breaks without assigning.
		// German locales (GERMAN or GERMANY) reach intermediate id 7 and return this starting
		// value. Every other case assigns, and default sets 0, so changing this value changes only
		// the German result. A null locale throws NullPointerException at the first equals test of
		// the switch expression.
		int iRetour = 1;

		// La locale est d'abord ramenée à un identifiant intermédiaire, converti ensuite en codepage.
		switch( ( !locale.equals( java.util.Locale.FRENCH ) && !locale.equals( java.util.Locale.FRANCE )
				&& !locale.equals( java.util.Locale.CANADA_FRENCH ) )
				? ( !locale.equals( java.util.Locale.US ) && !locale.equals( java.util.Locale.UK )
						&& !locale.equals( java.util.Locale.ENGLISH )
						&& !locale.getVariant().equals( table[ 0 ] ) )
						? locale.getLanguage().equals( table[ 30 ] ) ? 10
						: ( !locale.equals( java.util.Locale.GERMAN ) && !locale.equals( java.util.Locale.GERMANY ) )
						? ( !locale.equals( java.util.Locale.ITALIAN ) && !locale.equals( java.util.Locale.ITALY ) )
						? ( !locale.equals( java.util.Locale.JAPANESE ) && !locale.equals( java.util.Locale.JAPAN ) )
						? locale.getLanguage().equals( table[ 22 ] ) ? 22
						: ( !locale.equals( java.util.Locale.TRADITIONAL_CHINESE )
								&& !locale.equals( java.util.Locale.SIMPLIFIED_CHINESE )
								&& !locale.equals( java.util.Locale.CHINESE ) && !locale.equals( java.util.Locale.CHINA ) )
						? locale.getLanguage().equals( table[ 26 ] ) ? 1
						: locale.getLanguage().equals( table[ 4 ] ) ? 2
						: ( !locale.equals( java.util.Locale.KOREAN ) && !locale.equals( java.util.Locale.KOREA ) )
						? ( !locale.getLanguage().equals( table[ 6 ] ) && !locale.getLanguage().equals( table[ 5 ] ) )
						? locale.getLanguage().equals( table[ 36 ] ) ? 6
						: locale.getLanguage().equals( table[ 35 ] ) ? 37
						: locale.getLanguage().equals( table[ 24 ] ) ? 11
						: locale.getLanguage().equals( table[ 9 ] ) ? 8
						: locale.getLanguage().equals( table[ 12 ] ) ? 13
						: locale.getLanguage().equals( table[ 2 ] ) ? 14
						: locale.getLanguage().equals( table[ 10 ] ) ? 15
						: locale.getLanguage().equals( table[ 34 ] ) ? 38
						: locale.getLanguage().equals( table[ 20 ] ) ? 39
						: locale.getLanguage().equals( table[ 8 ] ) ? 19
						: locale.getLanguage().equals( table[ 23 ] ) ? 20
						: locale.getLanguage().equals( table[ 21 ] ) ? 21
						: locale.getLanguage().equals( table[ 17 ] ) ? 24
						: locale.getLanguage().equals( table[ 31 ] ) ? 25
						: locale.getLanguage().equals( table[ 29 ] ) ? 27
						: locale.getLanguage().equals( table[ 39 ] ) ? 36
						: locale.getLanguage().equals( table[ 11 ] ) ? 29
						: locale.getLanguage().equals( table[ 3 ] ) ? 5
						: locale.getLanguage().equals( table[ 19 ] ) ? 30
						: locale.getLanguage().equals( table[ 28 ] ) ? 31
						: locale.getLanguage().equals( table[ 18 ] ) ? 42
						: locale.getLanguage().equals( table[ 7 ] ) ? 35
						: locale.getLanguage().equals( table[ 33 ] ) ? 47
						: locale.getLanguage().equals( table[ 38 ] ) ? 54
						: locale.getLanguage().equals( table[ 37 ] ) ? 69
						: locale.getLanguage().equals( table[ 13 ] ) ? 3
						: locale.getLanguage().equals( table[ 27 ] ) ? 33
						: locale.getLanguage().equals( table[ 32 ] ) ? 70
						: locale.getLanguage().equals( table[ 26 ] ) ? 89
						: locale.getLanguage().equals( table[ 15 ] ) ? 57
						: locale.getLanguage().equals( table[ 40 ] ) ? 28
						: locale.getLanguage().equals( table[ 16 ] ) ? 34
						: locale.getLanguage().equals( table[ 14 ] ) ? 43
						: locale.getLanguage().equals( table[ 1 ] ) ? 55
						: locale.getLanguage().equals( table[ 25 ] ) ? 67 : -1
						: 26
						: 18
						: 4
						: 17
						: 16
						: 7
						: 9
				: 12 ) {
		// Intermediate 1 comes from a language equal to table[26]. That test is reached only after
		// the French, English, table[30], German, Italian, Japanese, table[22] and Chinese tests
		// have all failed, and the result maps to 19.
		case 1:
			iRetour = 19;
			break;
		// Intermediate 2 comes from a language equal to table[4], tested right after table[26] and
		// before the Korean locale constants.
		case 2:
			iRetour = 21;
			break;
		// Intermediate 3 comes from a language equal to table[13] in the long language chain. Like
		// every id produced there, it is only a key for this switch and not itself a code page.
		// Intermediate and final numbers do not follow each other: id 3 gives 45, while id 6 gives
		// 6.
		case 3:
			iRetour = 45;
			break;
		// Intermediate 4 is the else branch of the Chinese test, so TRADITIONAL_CHINESE,
		// SIMPLIFIED_CHINESE, CHINESE and CHINA all yield 23. These are whole-Locale equals tests.
		// A Chinese locale with another country, such as zh_HK, equals none of them and continues
		// to the later language checks.
		case 4:
			iRetour = 23;
			break;
		// Intermediate 5 comes from a language equal to table[3] and maps to 18.
		case 5:
			iRetour = 18;
			break;
		// Intermediate 6 comes from table[36], the first test of the long language chain. It is
		// one of the ids that keep their number, the others being 47.
		case 6:
			iRetour = 6;
			break;
		// Only German locales reach this branch. It leaves iRetour at 1, so adding an assignment
		// here would change their result and leave the starting value of iRetour without effect.
		case 7:
			break;
		// Intermediate 8 comes from a language equal to table[9] and maps to 27.
		case 8:
			iRetour = 27;
			break;
		// Reached when the locale equals US, UK or ENGLISH, or when a non-French locale has a
		// variant equal to table[0]. Because of the variant test, a locale of another language
		// with that variant also returns 3. A locale such as en_AU equals none of the three
		// constants, so it continues to the language checks instead.
		case 9:
			iRetour = 3;
			break;
		// Intermediate 10 comes from a language equal to table[30]. That test runs before the
		// German locale constants, so a language match here takes precedence over them.
		case 10:
			iRetour = 7;
			break;
		// Intermediate 11 comes from a language equal to table[24] and maps to 8.
		case 11:
			iRetour = 8;
			break;
		// Only locales equal to FRENCH, FRANCE or CANADA_FRENCH reach this outermost else branch,
		// so Locale.FRANCE traces to 12 and returns 5. A French locale with any other country,
		// such as fr_BE, fails all three equals tests and is sorted by the later language checks.
		case 12:
			iRetour = 5;
			break;
		// Intermediate 13 comes from table[12]; id 14, in the next case, comes from table[2]. They
		// map to 28 and 29.
		case 13:
			iRetour = 28;
			break;
		case 14:
			iRetour = 29;
			break;
		case 15:
			iRetour = 10;
			break;
		// Intermediate 16 is the else branch of the Italian test, so ITALIAN and ITALY return 11.
		// Other Italian locales do not come here.
		case 16:
			iRetour = 11;
			break;
		// Intermediate 17 is the else branch of the Japanese test, so JAPANESE and JAPAN return
		// 31.
		case 17:
			iRetour = 31;
			break;
		// Intermediate 18 is the else branch of the Korean test, so KOREAN and KOREA return 24.
		case 18:
			iRetour = 24;
			break;
		// Ids 19, 20 and 21 come from languages table[8], table[23] and table[21]. They share
		// numbers with ids used elsewhere, but each is produced by exactly one test.
		case 19:
			iRetour = 12;
			break;
		case 20:
			iRetour = 13;
			break;
		case 21:
			iRetour = 34;
			break;
		// Intermediate 22 comes from a language equal to table[22], tested just before the Chinese
		// locale constants, and maps to 14.
		case 22:
			iRetour = 14;
			break;
		case 24:
			iRetour = 35;
			break;
		case 25:
			iRetour = 16;
			break;
		// Taken when the language equals table[6] or table[5]; both languages share this branch
		// and return 25.
		case 26:
			iRetour = 25;
			break;
		case 27:
			iRetour = 37;
			break;
		// Intermediate 29 comes from a language equal to table[11] and maps to 17.
		case 29:
			iRetour = 17;
			break;
		case 30:
			iRetour = 39;
			break;
		case 31:
			iRetour = 40;
			break;
		case 33:
			iRetour = 46;
			break;
		// Intermediate 35 comes from table[7] and intermediate 36, in the next case, from
		// table[39]. They return 44 and 38.
		case 35:
			iRetour = 44;
			break;
		case 36:
			iRetour = 38;
			break;
		case 37:
			iRetour = 26;
			break;
		case 38:
			iRetour = 32;
			break;
		case 39:
			iRetour = 33;
			break;
		case 42:
			iRetour = 41;
			break;
		// Intermediate 47 comes from a language equal to table[33] and keeps the same number as
		// its result.
		case 47:
			iRetour = 47;
			break;
		case 54:
			iRetour = 42;
			break;
		// Intermediate 57 comes from a language equal to table[15]. At 50 it gives the largest
		// result of this switch.
		case 57:
			iRetour = 50;
			break;
		case 69:
			iRetour = 43;
			break;
		case 70:
			iRetour = 48;
			break;
		case 89:
			iRetour = 49;
			break;
		// Catches -1, which the chain yields for a language that matches none of the tested
		// entries. It also catches ids 28, 34, 43, 55 and 67, which the chain produces for
		// languages table[40], table[16], table[14], table[1] and table[25] but no case lists. All
		// of these return 0.
		default:
			iRetour = 0;
			break;
		}

		// The result is 0 for locales that reach default, 1 for German ones, and otherwise one of
		// the values assigned above, which lie between 3 and 50.
		return iRetour;
	}

	/**
	 * Conversion d'un codepage HFSQL en un CHARSET
	 * 
	 * @param iCodePage Le codepage.
	 * @return Le nom du charset.
	 */
	public final static String codePageToCharsetName( int iCodePage ) {
		// Every switch branch assigns, default included, so this null is always overwritten. For
		// 255 the result is whatever the project instance's getCharset returns.
		String sRetour = null;

		// The cases are the fifteen codes that charsetNameToCodePage can produce other than 127,
		// each reading the same table index it tests, plus 255, which defers to the project
		// setting.
		switch( iCodePage ) {

		case 0:
			sRetour = table[ 1104 ];
			break;
		case 128:
			sRetour = table[ 1098 ];
			break;
		case 129:
			sRetour = table[ 1103 ];
			break;
		case 134:
			sRetour = table[ 1106 ];
			break;
		case 136:
			sRetour = table[ 1102 ];
			break;
		case 161:
			sRetour = table[ 1096 ];
			break;
		case 162:
			sRetour = table[ 1101 ];
			break;
		case 163:
			sRetour = table[ 1100 ];
			break;
		case 177:
			sRetour = table[ 1095 ];
			break;
		case 178:
			sRetour = table[ 1093 ];
			break;
		case 186:
			sRetour = table[ 1099 ];
			break;
		case 204:
			sRetour = table[ 1105 ];
			break;
		case 222:
			sRetour = table[ 1092 ];
			break;
		case 238:
			sRetour = table[ 1094 ];
			break;
		// 255 has no table entry and is never produced by charsetNameToCodePage. The name is read
		// from the WDProjet instance on every call rather than stored here, so it follows any
		// change to the project's charset.
		case 255:
			sRetour = WDProjet.getInstance().getCharset();
			break;
		// Mirrors the 65001 test of charsetNameToCodePage through table[1097].
		case 65001:
			sRetour = table[ 1097 ];
			break;
		// Any other code, including 127 from an unrecognised name and any negative value, returns
		// the JVM default charset name. That name depends on the platform and on startup settings
		// rather than on the code passed in.
		default:
			sRetour = Charset.defaultCharset().name();
			break;
		}

		return sRetour;
	}

	/**
	 * Normalisation de la valeur d'un codepage.
	 * 
	 * @param p_nCodePageId Le codepage à normaliser.
	 * @return Le codepage normalisée
	 */
	public static int normalizeCodePageId( int p_nCodePageId ) {
		int nResult;
		// Maps input ids in blocks. 2 to 9 are permuted among 1 to 9. 10 to 18 are kept. 19 to 30
		// are shifted up by 182, into 201 to 212. 31 to 61 are shifted down by 12, into 19 to 49.
		// 65 becomes 50. Example: 25 becomes 25 + 182 = 207, and 40 becomes 40 - 12 = 28.
		switch( p_nCodePageId ) {
		// The 2 to 9 block follows no arithmetic pattern: 2 goes to 3, 3 to 1, 4 to 2, 5 to 4, 6
		// to 9, 7 to 6, 8 to 7 and 9 to 8. Every output from 1 to 9 except 5 is produced exactly
		// once.
		case 2:
			nResult = 3;
			break;
		case 3:
			nResult = 1;
			break;
		case 4:
			nResult = 2;
			break;
		case 5:
			nResult = 4;
			break;
		case 6:
			nResult = 9;
			break;
		case 7:
			nResult = 6;
			break;
		case 8:
			nResult = 7;
			break;
		case 9:
			nResult = 8;
			break;
		// 10 to 18 map to themselves. They are listed explicitly because without these cases the
		// values would fall to the default and become 5.
		case 10:
			nResult = 10;
			break;
		case 11:
			nResult = 11;
			break;
		case 12:
			nResult = 12;
			break;
		case 13:
			nResult = 13;
			break;
		case 14:
			nResult = 14;
			break;
		case 15:
			nResult = 15;
			break;
		case 16:
			nResult = 16;
			break;
		case 17:
			nResult = 17;
			break;
		case 18:
			nResult = 18;
			break;
		// From here to 30, each id n becomes n + 182, so 19 gives 201 and 30 gives 212. No other
		// input reaches the 201 to 212 range.
		case 19:
			nResult = 201;
			break;
		case 20:
			nResult = 202;
			break;
		case 21:
			nResult = 203;
			break;
		case 22:
			nResult = 204;
			break;
		case 23:
			nResult = 205;
			break;
		case 24:
			nResult = 206;
			break;
		case 25:
			nResult = 207;
			break;
		case 26:
			nResult = 208;
			break;
		case 27:
			nResult = 209;
			break;
		case 28:
			nResult = 210;
			break;
		case 29:
			nResult = 211;
			break;
		case 30:
			nResult = 212;
			break;
		// From here to 61, each id n becomes n - 12, so 31 gives 19 and 61 gives 49. These outputs
		// overlap none of the other blocks' outputs.
		case 31:
			nResult = 19;
			break;
		case 32:
			nResult = 20;
			break;
		case 33:
			nResult = 21;
			break;
		case 34:
			nResult = 22;
			break;
		case 35:
			nResult = 23;
			break;
		case 36:
			nResult = 24;
			break;
		case 37:
			nResult = 25;
			break;
		case 38:
			nResult = 26;
			break;
		case 39:
			nResult = 27;
			break;
		case 40:
			nResult = 28;
			break;
		case 41:
			nResult = 29;
			break;
		case 42:
			nResult = 30;
			break;
		case 43:
			nResult = 31;
			break;
		case 44:
			nResult = 32;
			break;
		case 45:
			nResult = 33;
			break;
		case 46:
			nResult = 34;
			break;
		case 47:
			nResult = 35;
			break;
		case 48:
			nResult = 36;
			break;
		case 49:
			nResult = 37;
			break;
		case 50:
			nResult = 38;
			break;
		case 51:
			nResult = 39;
			break;
		case 52:
			nResult = 40;
			break;
		case 53:
			nResult = 41;
			break;
		case 54:
			nResult = 42;
			break;
		case 55:
			nResult = 43;
			break;
		case 56:
			nResult = 44;
			break;
		case 57:
			nResult = 45;
			break;
		case 58:
			nResult = 46;
			break;
		case 59:
			nResult = 47;
			break;
		case 60:
			nResult = 48;
			break;
		case 61:
			nResult = 49;
			break;
		// 65 is the only input above 61 with a case; 62, 63 and 64 fall to the default.
		case 65:
			nResult = 50;
			break;
		// Every other value, including 0, 1, negatives and anything above 65, normalizes to 5. No
		// listed case produces 5, since the input 5 itself becomes 4, so an output of 5 always
		// comes from this branch.
		default:
			nResult = 5;
			break;
		}
		return nResult;
	}

	// //////////////////////////////////////////////////////////////////////////
	// / Chargement des chaines.
	/**
	 * Décodage d'un tableau de caractères.
	 * 
	 * @param p_charArray Le tableau de caractères à décoder.
	 * @return La chaine des caractères décodés.
	 */
	private static String decode( char[] p_charArray ) {
		// Works on the caller's array in place. Each element is XORed with a key chosen by its
		// index modulo 5, and the same array is then turned into a String. Because XOR with a
		// fixed value is its own inverse, running the loop twice over one array restores the
		// original characters.
		char c;
		final int nLength = p_charArray.length;
		// The index starts at 0, so the key cycle always begins with 3 for the first character,
		// whatever the length.
		for( int i = 0; nLength > i; i++ ) {
			c = p_charArray[ i ];
			// The key repeats every five characters: remainder 0 uses 3, then 1 uses 55, 2 uses
			// 47, 3 uses 80 and 4 uses 73. Example: at index 7, 7 % 5 = 2, so the character is
			// XORed with 47. A character with code 65 at index 0 becomes 65 ^ 3 = 66.
			switch( i % 5 ) {
			case 0:
				// Compound ^= on a char keeps the result a char without a cast. Every key is below
				// 128, so only the low seven bits of a character can change.
				c ^= 3;
				break;
			case 1:
				c ^= 55;
				break;
			case 2:
				c ^= 47;
				break;
			case 3:
				c ^= 80;
				break;
			default:
				// default covers remainder 4, the only value left because i is never negative.
				c ^= 73;
				break;
			}
			// Writing back into p_charArray is what lets the later new String see the transformed
			// characters. The caller's array is modified, and the array from toChars is used
			// nowhere else afterwards.
			p_charArray[ i ] = c;
		}
		// new String copies the array, and intern returns the pool's canonical instance, so two
		// entries that decode to the same text share one String object. The lookups in this class
		// still compare with equals or equalsIgnoreCase, so they do not rely on that identity.
		return new String( p_charArray ).intern();
	}

	/**
	 * Transformation de la chaine en tableau de caractères.
	 * 
	 * @param p_sVal La chaine à transformer
	 * @return Le tableau de caractères, dont le premier est décodé si la chaine fait moins de deux caractères.
	 */
	private static char[] toChars( String p_sVal ) {
		// toCharArray returns a newly allocated array, so the edits below and in decode never
		// touch the string literal.
		final char[] charArray = p_sVal.toCharArray();
		// A one-character string is XORed with 73 here and then with 3 by decode at index 0, a net
		// XOR of 73 ^ 3 = 74. Longer strings skip this step, so their first character is XORed
		// only with 3. Example: a single character with code 100 ends as 100 ^ 74 = 46.
		if( charArray.length == 1 ) {
			charArray[ 0 ] ^= 73;
		}
		return charArray;
	}

}
