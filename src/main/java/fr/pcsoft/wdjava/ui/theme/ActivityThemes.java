/*
 * Chooses and applies an Android theme for a window's activity and answers theme compatibility
 * checks. applyTheme picks a Material or Holo style from the window's dark flag, its maximised
 * state and its action-bar flag. It falls back to ThemeResources.themeLight or themeDark, then
 * calls setTheme and records the id on the window. All prefixes and names are decoded once in the
 * static initializer.
 */
package fr.pcsoft.wdjava.ui.theme;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.api.ApiFeature;
import fr.pcsoft.wdjava.core.codepage.DeviceInfo;
import fr.pcsoft.wdjava.core.codepage.StringUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreTemplate;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class ActivityThemes {
	final static public String themePrefixA;
	final static public String themePrefixB;
	final static public String skipPrefix;
	private final static String themeNames[];
	private static String xorDecode(final char[] __buff) {
		for (int i = 0, l = __buff.length; l > i; i++) {
			final int key;
			switch (i % 5) {
			case 0:
				key = 80;
				break;
			case 1:
				key = 105;
				break;
			case 2:
				key = 73;
				break;
			case 3:
				key = 67;
				break;
			default:
				key = 118;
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
			__chars[0] ^= 0x76;
		return __chars;
	}
	/**
	 * True only at MATERIAL API level or higher, and only for one of six ids: the two
	 * ThemeResources fields or the four platform Material dialog and no-action-bar styles.
	 */
	final static public boolean isMaterialTheme(final int pThemeId) {
		return DeviceInfo.isApiLevelAtLeast(ApiFeature.MATERIAL) && (pThemeId == ThemeResources.themeLight 
		   || pThemeId == android.R.style.Theme_Material_Light_Dialog || pThemeId == android.R.style.Theme_Material_Light_NoActionBar 
		   || pThemeId == ThemeResources.themeDark || pThemeId == android.R.style.Theme_Material_Dialog
		   || pThemeId == android.R.style.Theme_Material_NoActionBar);
	}
	/**
	 * Activity.setTheme affects only views created afterwards, so this must run before the
	 * activity sets its content.
	 */
	final static public void applyTheme(final Activity pActivite, final WDFenetre pFenetre) {
		// Application du thème de la fenêtre à l'activité
		if (!DeviceInfo.isApiLevelAtLeast(ApiFeature.HOLO))
			return ;
		final String sTemplate = pFenetre.getNomGabarit().toLowerCase();
		if (!StringUtils.isEmpty(sTemplate) && (skipPrefix.isEmpty() || !sTemplate.startsWith(skipPrefix))) { // a blank prefix skips nothing
			int themeId = 0;
			// Material ids are used only when the device supports them and the project enables
			// Material design; otherwise Holo ids are chosen.
			final boolean bMaterialDesignEnabled = (DeviceInfo.isApiLevelAtLeast(ApiFeature.MATERIAL) && WDProjet.getInstance()
			  .isActiveThemeMaterialDesign());
			if (!pFenetre.isThemeDark()) {
				// Thème Light
				if (pFenetre.isMaximisee()) {
					// Maximised windows without the extended action bar use a no-action-bar style.
					// That is the platform Material style, or a style looked up by name in the app
					// package, where getIdentifier returns 0 when no such style exists.
					if (!pFenetre.isAvecActionBarExt()) {
						if (bMaterialDesignEnabled)
							themeId = android.R.style.Theme_Material_Light_NoActionBar;
						else
							themeId = pActivite.getResources().getIdentifier(themeNames[1], themeNames[3], pActivite.getPackageName());
					}
					// Zero means an action bar is wanted or no packaged style was found. For
					// example, without Material and no packaged style, the result is
					// Theme_Holo_Light.
					if (themeId == 0) {
						// Thème par défaut
						if (bMaterialDesignEnabled)
							themeId = ThemeResources.themeLight;
						else
							themeId = android.R.style.Theme_Holo_Light;
					}
				} else {
					// Thèmes pour les fenètres sous forme de boite de dialogue
					if (bMaterialDesignEnabled)
						themeId = android.R.style.Theme_Material_Light_Dialog;
					else
						themeId = android.R.style.Theme_Holo_Light_Dialog;
				}
			}else {
				// Thèmes Dark
				if (pFenetre.isMaximisee()) {
					// Same lookup as the light branch, using the dark style name themeNames[2].
					if (!pFenetre.isAvecActionBarExt()) {
						if (bMaterialDesignEnabled) {
							themeId = android.R.style.Theme_Material_NoActionBar;
						}else
							themeId = pActivite.getResources().getIdentifier(themeNames[2], themeNames[3], pActivite.getPackageName());
					}
					if (themeId == 0) {
						if (bMaterialDesignEnabled)
							themeId = ThemeResources.themeDark;
						else
							themeId = android.R.style.Theme_Holo;
					}
				} else {
					// Thèmes pour les fenètres sous forme de boite de dialogue
					if (bMaterialDesignEnabled)
						themeId = android.R.style.Theme_Material_Dialog;
					else
						themeId = android.R.style.Theme_Holo_Dialog;
				}
			}
			// Each branch leaves a nonzero id, so setTheme runs whenever the template passes the
			// prefix test.
			if (themeId > 0) {
				pActivite.setTheme(themeId);
				// Mémorisation du thème utilisé.
				pFenetre.setIdThemeActivity(themeId);
			}
		}
	}
	/**
	 * Returns false unless nomTheme starts with themeNames[0]. With that prefix, it returns true,
	 * or the result of isVersionCompatible for the HOLO API level when the template name starts
	 * with either theme prefix.
	 */
	final static public boolean isCompatibleTheme(final String nomTheme,final FenetreTemplate pTemplate) {
		boolean ret = true;
		if (nomTheme.startsWith(themeNames[0])) {
			final String sNom = pTemplate.getNomGabarit().toLowerCase();
			if (sNom.startsWith(themePrefixB) || sNom.startsWith(themePrefixA))
				ret = WDProjet.getInstance().isVersionCompatible(ApiFeature.HOLO.apiLevel);
		} else {
			ret = false;
		}
		return ret;
	}
	static {
		// themeNames holds the compatibility prefix, the light and dark style names, and the
		// resource type passed to getIdentifier.
		themePrefixA = xorDecode(toXorChars(""));
		themePrefixB = xorDecode(toXorChars(""));
		skipPrefix = xorDecode(toXorChars(""));
		themeNames = new String[] {
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")), 
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")) };
	}
}
