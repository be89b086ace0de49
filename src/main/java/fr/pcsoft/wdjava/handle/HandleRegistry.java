package fr.pcsoft.wdjava.handle;

import fr.pcsoft.wdjava.core.HandleSource;

import java.util.LinkedHashMap;
import java.util.Map;

/** The runtime's handles: each gets an id (from 1) when registered, is found again by source, value and coded id, and is released by id. */
public final class HandleRegistry {

    /**
     * The map keeps insertion order, so find answers the earliest registered match.
     */
    private static final Map<Integer, HandleEntry> entries = new LinkedHashMap<Integer, HandleEntry>();
    private static int lastId;

    public static synchronized HandleEntry register(HandleSource source, long value, long code) {
        // Ids start at 1 and are never reused after a release. Registering the same triple twice
        // gives two entries.
        HandleEntry e = new HandleEntry(++lastId, source, value, code);
        entries.put(e.id, e);
        return e;
    }

    public static synchronized HandleEntry find(HandleSource source, long value, long code) {
        for (HandleEntry e : entries.values()) {
            // Sources are compared by identity, not by equals.
            if (e.source == source && e.value == value && e.code == code) {
                return e;
            }
        }
        return null;
    }

    public static synchronized void release(int id) {
        // An unknown id is ignored.
        entries.remove(id);
    }
}
