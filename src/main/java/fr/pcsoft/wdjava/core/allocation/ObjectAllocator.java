package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDValue;
import fr.pcsoft.wdjava.core.types.WDVariant;

/** Makes values: an empty variable of a type code, or a value from a Java value. */
public final class ObjectAllocator {

    private ObjectAllocator() {
    }

    /** An empty variable of the type code: 16 a Unicode text, 24 a date; any other code a variant. */
    public static WDObjet allocate(int type) {
        // Only 16 and 24 have their own type. Any other code, unknown ones included, gives a
        // variant, so a new code needs its own case here.
        switch (type) {
            case 16:
                return new WDChaineU();
            case 24:
                return new WDDate();
            default:
                return new WDVariant();
        }
    }

    /** The value of a Java value: a WDObjet as it is, a boolean, a number, else its text. */
    public static WDObjet allocate(Object valeur) {
        // The same object is returned without a copy, so the caller shares it.
        if (valeur instanceof WDObjet) {
            return (WDObjet) valeur;
        }
        // Same order as WDObjet.setValeur(Object): Boolean first, then Integer, Short and Byte as
        // 4-byte integers, Long as 8-byte, and any other Number as a real. null gives empty text.
        if (valeur instanceof Boolean) {
            return allocateBoolean((Boolean) valeur);
        }
        if (valeur instanceof Integer || valeur instanceof Short || valeur instanceof Byte) {
            return allocateInt(((Number) valeur).intValue());
        }
        if (valeur instanceof Long) {
            return allocateLong((Long) valeur);
        }
        if (valeur instanceof Number) {
            return allocateDouble(((Number) valeur).doubleValue());
        }
        return allocateChaine(valeur == null ? "" : valeur.toString());
    }

    public static WDBooleen allocateBoolean(boolean b) {
        return new WDBooleen(b);
    }

    public static WDEntier4 allocateInt(int i) {
        return new WDEntier4(i);
    }

    public static WDEntier8 allocateLong(long l) {
        return new WDEntier8(l);
    }

    /**
     * Declared as WDValue, but here it is always a WDReel.
     */
    public static WDValue allocateDouble(double d) {
        return new WDReel(d);
    }

    public static WDChaine allocateChaine(String s) {
        return new WDChaine(s);
    }
}
