package fr.pcsoft.wdjava.ui.value;

/** A whole-number value of a style sheet (a colour, a unit, an alignment). */
public class StyleValue {

    /**
     * One shared instance, value 0, for every unset property; value is final, so no holder can
     * change it.
     */
    private static final StyleValue DEFAUT = new StyleValue(0);

    public final int value;

    public StyleValue(int value) {
        this.value = value;
    }

    /** The value of a property that no style sets. */
    public static StyleValue getDefaultValue() {
        return DEFAUT;
    }
}
