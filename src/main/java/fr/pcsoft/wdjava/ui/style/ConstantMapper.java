package fr.pcsoft.wdjava.ui.style;

/**
 * Maps a style constant of the language (a frame width, a justification) to the value the print layer takes:
 * the layer (print.PrintCanvas, print.PrintZone) works in the language's own values, so a value maps to itself.
 */
public final class ConstantMapper {

    private ConstantMapper() {
    }

    /**
     * Any int, negative ones too, comes back unchanged.
     */
    public static int map(int valeur) {
        return valeur;
    }
}
