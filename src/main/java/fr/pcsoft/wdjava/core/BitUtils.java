package fr.pcsoft.wdjava.core;

/** Tests on the bits of an integer of flags. */
public final class BitUtils {

    private BitUtils() {
    }

    /** True when the value holds all the bits of the flag. */
    public static boolean hasFlag(int valeur, int flag) {
        // With several bits in flag all must be set: hasFlag(6, 2) is true, hasFlag(4, 6) false.
        return (valeur & flag) == flag;
    }

    /** True when bit number n (0 = lowest) is set. */
    public static boolean isBitSet(int valeur, int n) {
        return ((valeur >> n) & 1) != 0;
    }
}
