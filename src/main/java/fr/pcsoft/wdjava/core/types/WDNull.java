package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** The null value: empty text, zero, false. */
public final class WDNull extends WDValue {

    /**
     * There is one shared instance. Because it ignores assignment, writing to it cannot change
     * null anywhere else.
     */
    private static final WDNull INSTANCE = new WDNull();

    private WDNull() {
    }

    public static WDNull getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isValeurNull() {
        return true;
    }

    @Override
    public void setValeur(WDObjet o) {
        // the null value takes nothing
    }
}
