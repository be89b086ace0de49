/*
 * Holds the light and dark theme ids that ActivityThemes uses, starting from the platform Material
 * themes. When getIdentifier finds matching styles packaged in the app, the static initializer
 * replaces them at class load.
 */
package fr.pcsoft.wdjava.ui.theme;

import android.content.res.Resources;

import fr.pcsoft.wdjava.core.application.WDAppManager;

public final class ThemeResources {
	public static int themeLight = android.R.style.Theme_Material_Light;
	public static int themeDark = android.R.style.Theme_Material;
	/**
	 * XORs each character with a key chosen by its index modulo 5, in place, and returns the
	 * interned string.
	 */
	private static String xorDecode(final char[] __buff) {
		for (int i = 0, l = __buff.length; l > i; i++) {
			final int key;
			switch (i % 5) {
			case 0:
				key = 14;
				break;
			case 1:
				key = 63;
				break;
			case 2:
				key = 96;
				break;
			case 3:
				key = 51;
				break;
			default:
				key = 65;
				break;
			}
			__buff[i] = (char) (key ^ __buff[i]);
		}
		final String s = new String(__buff);
		return s.intern();
	}
	private static char[] toXorChars(final String s) {
		final char[] __chars = s.toCharArray();
		if (__chars.length == 1)
			__chars[0] ^= 0x41;
		return __chars;
	}
	static {
		// Requires WDAppManager's resources and context to be available the first time this class
		// is used.
		final Resources rsc = WDAppManager.getResources();
		final String packageName = WDAppManager.getContext().getPackageName();
		int id = rsc.getIdentifier(xorDecode(toXorChars("")), xorDecode(toXorChars("")), packageName);
		// getIdentifier returns 0 for a missing style, so only a positive id replaces the platform
		// default.
		if (id > 0)
			themeLight = id;
		id = rsc.getIdentifier(xorDecode(toXorChars("")), xorDecode(toXorChars("")), packageName);
		if (id > 0)
			themeDark = id;
	}
}
