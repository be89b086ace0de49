package fr.pcsoft.wdjava.handle;

import fr.pcsoft.wdjava.core.HandleSource;

/** A registered handle: its id, its source, its value and its coded id. */
public final class HandleEntry {

    final int id;
    final HandleSource source;
    final long value;
    final long code;

    /**
     * The constructor is package-private: HandleRegistry.register builds the entries and gives
     * each one its id.
     */
    HandleEntry(int id, HandleSource source, long value, long code) {
        this.id = id;
        this.source = source;
        this.value = value;
        this.code = code;
    }

    public int getId() {
        return id;
    }
}
