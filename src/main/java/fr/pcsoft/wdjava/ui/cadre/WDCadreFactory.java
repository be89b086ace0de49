package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.ui.color.ColorUtils;

/** Makes the frames the generated code describes (WL colours 0xBBGGRR, sizes in dp). */
public final class WDCadreFactory {

    private WDCadreFactory() {
    }

    /**
     * A drawn frame: its style (0: none), background colour, border colour, second background colour (kept for
     * the gradient styles, unused here), corner radii and border thickness (the larger of its two values).
     */
    public static CadreDrawer creerCadre_GEN(int style, int couleurFond, int couleurBord, int couleurFond2,
            int rayonX, int rayonY, int epaisseurX, int epaisseurY) {
        // Colours arrive as WL 0xBBGGRR and are turned into Android colours here. The border
        // thickness is the larger of the two, so 2 and 5 give 5.
        CadreDrawer cadre = new CadreDrawer(ColorUtils.versAndroid(couleurFond), ColorUtils.versAndroid(couleurBord),
                Math.max(epaisseurX, epaisseurY), rayonX, rayonY);
        if (style == 0) {
            // Style 0 (none) releases the drawer, but it is still returned, so callers never get
            // null.
            cadre.release();
        }
        return cadre;
    }

    /** A frame from a nine-part image, its part modes, its four margins and the background colour. */
    public static CadreDrawer creerCadre_GEN(String image, int[] modes, int[] marges, int couleurFond, int a, int b) {
        // The last two arguments are not used.
        return new CadreBorder(image, modes, marges, ColorUtils.versAndroid(couleurFond));
    }
}
