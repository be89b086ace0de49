package fr.pcsoft.wdjava.core.ressources;

import android.graphics.Typeface;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** The project's own fonts: a font name and the asset file that holds it. */
public final class FontResources {

    private static final Map<String, String> polices = new HashMap<>();

    private FontResources() {
    }

    /** Registers the asset file of a font of the project (the project's ajouterPolicePerso). */
    public static void ajouterPolice(String nom, String fichier) {
        // Keys are lower-cased with the root locale, so lookups ignore case the same way in every
        // device language. A second font with the same name replaces the first.
        polices.put(nom.toLowerCase(Locale.ROOT), fichier);
    }

    /** The project's font by that name in the style given, or null when the project has no such font. */
    public static Typeface getTypeface(String nom, int style) {
        String fichier = nom == null ? null : polices.get(nom.toLowerCase(Locale.ROOT));
        if (fichier == null) {
            return null;
        }
        // The asset is loaded again on each call, and the style is applied over the loaded font.
        return Typeface.create(Typeface.createFromAsset(WDAppManager.getContext().getAssets(), fichier), style);
    }
}
