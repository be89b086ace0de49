package fr.pcsoft.wdjava.ui.color;

/** The default colours of the interface. */
public final class DefaultColors {

    /**
     * Background has no setter, so one instance serves every caller.
     */
    private static final Background FOND = new Background(0xFFFFFFFF);

    private DefaultColors() {
    }

    /** The default background: opaque white. */
    public static Background getBackground() {
        return FOND;
    }
}
