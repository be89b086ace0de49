package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

/** A collection of values (an array): elements read by 0-based position here, 1-based in the language. */
public abstract class WDCollection extends WDObjet {

    /** The element at the 0-based position. */
    public abstract WDObjet getElement(int position);

    public abstract long getSize();

    public abstract void clear();

    public long getCount() {
        return getSize();
    }

    public boolean isValid() {
        return true;
    }

    /** The 1-based index of the first element equal to the value (compared as the language does); -1 when none. */
    public int indexOf(WDObjet valeur) {
        // The size is read again on each pass. The answer is 1-based to match the language, so the
        // first element gives 1 and no match gives -1.
        for (int i = 0; i < getSize(); i++) {
            if (getElement(i).opEgal(valeur)) {
                return i + 1;
            }
        }
        return -1;
    }
}
