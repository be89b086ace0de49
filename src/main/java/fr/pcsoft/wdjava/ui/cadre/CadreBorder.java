package fr.pcsoft.wdjava.ui.cadre;

/**
 * A frame drawn from a nine-part image of the template (its design-time name, its nine part modes and its four
 * margins); the background colour shows under it. It paints the whole background of the control it frames.
 */
public class CadreBorder extends CadreDrawer {

    protected final String image;
    protected final int[] modes;
    protected final int[] marges;

    public CadreBorder(String image, int[] modes, int[] marges, int couleurFond) {
        // No border colour, no thickness and square corners, so the inherited drawing paints only
        // the background colour.
        super(couleurFond, 0, 0, 0, 0);
        this.image = image;
        this.modes = modes;
        this.marges = marges;
    }
}
