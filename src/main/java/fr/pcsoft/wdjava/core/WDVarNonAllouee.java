package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDValue;

/** The value of a dynamic member that is not allocated yet. */
public final class WDVarNonAllouee extends WDValue {

    /**
     * There is a single shared instance, so test for it by identity.
     */
    public static final WDVarNonAllouee ref = new WDVarNonAllouee();

    private WDVarNonAllouee() {
    }

    @Override
    public boolean isValeurNull() {
        return true;
    }
}
