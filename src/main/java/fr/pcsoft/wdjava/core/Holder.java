package fr.pcsoft.wdjava.core;

import java.util.Arrays;

/**
 * A slot that a method fills for its caller (an "out" parameter): the value is in values[0].
 */
public class Holder<T> {

    public T[] values;

    /** The array is made of the caller's element type (given by inference), one slot long. */
    @SafeVarargs
    public Holder(T... initial) {
        // copyOf pads to one slot with null when nothing is given, or keeps only the first value.
        values = Arrays.copyOf(initial, 1);
    }
}
