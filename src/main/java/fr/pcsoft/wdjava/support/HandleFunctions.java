/*
 * Looks up and releases handles through HandleRegistry, with each call running inside a WDContexte
 * that is released in finally. The context name is a constant built at class load by prepare and
 * decode, which XOR each character with keys[i % 5], cycling 13, 48, 75, 35, 49.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.HandleSource;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.handle.HandleEntry;
import fr.pcsoft.wdjava.handle.HandleRegistry;

/**
 * Classe contenant les fonctions permettant de gérer les handles.
 */
public class HandleFunctions {
    private static final String LOOKUP_FUNCTION_NAME = decode(
        prepare("")
    );

    private static final String RELEASE_FUNCTION_NAME     = decode(
        prepare("")
    );

    /**
     * The source, handle.getLong() and idCoded go to HandleRegistry.find. A null result maps to 0;
     * otherwise the entry's getId is wrapped.
     */
    public static WDEntier4 lookupId(final HandleSource source, final WDObjet handle,
            final long idCoded) {
        WDContexte context = ContextManager.enter(LOOKUP_FUNCTION_NAME);

        try {
            HandleEntry handleObj = HandleRegistry.find(source,
                                                                handle.getLong(), idCoded);
            return new WDEntier4((handleObj != null) ? handleObj.getId() : 0);
        } finally {
            context.release();
        }
    }

    private static String decode(char[] dataChars) {
        char  c;
        int[] keys = { 13, 48, 75, 35, 49};

        final int dataLength = dataChars.length;

        for ( int i = 0; dataLength > i; i++ ) {
            c        = dataChars[ i ];
            dataChars[ i ] = ( char )(c ^ keys[i % 5]);
        }

        return new String(dataChars).intern();
    }

    /**
     * The int handle goes straight to HandleRegistry.release with no lookup first.
     */
    public static void releaseHandle(final int handle) {
        WDContexte context = ContextManager.enter(RELEASE_FUNCTION_NAME);

        try {
            HandleRegistry.release(handle);
        } finally {
            context.release();
        }
    }

    private static char[] prepare(String text) {
        char[] chars = text.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 49);
        }

        return chars;
    }
}
