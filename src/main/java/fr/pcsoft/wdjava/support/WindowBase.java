/*
 * Provides static window helpers. applyVisibility hides, destroys or shows the current window from
 * WindowProvider according to a mode. checkIsFieldOrColumn resolves an object to a UiElement and
 * raises an error unless it is a field or a column. Both enter a named context from a string table
 * decoded at class load and release it in a finally block. findControl sends lookup failures to
 * the error manager and returns null.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.ControlNotFoundException;
import fr.pcsoft.wdjava.core.exception.ControlTypeException;
import fr.pcsoft.wdjava.core.exception.UiElementException;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.codepage.WindowProvider;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.utils.ControlFinder;

public class WindowBase {
    /**
     * Entries 10 and 24 name the contexts; entries 0 and 25 are message keys passed to
     * Messages.getMessage.
     */
    private static final String[] STRINGS = {decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars("")), decode(toXorChars(""))};

    /**
     * The cast to T is unchecked and depends on ControlFinder returning an instance of cls.
     */
    private static <T extends UiElement> T findControl(WDObjet objet, Class<T> cls) {
        try {
            return (T) ControlFinder.find(objet, cls);
        } catch (ControlNotFoundException e) {
            // Both failure kinds call raiseError with an empty argument array; if that call
            // returns, the caller receives null.
            WDErreurManager.raiseError(new String[] {});
            return null;
        } catch (ControlTypeException e) {
            WDErreurManager.raiseError(new String[] {});
            return null;
        }
    }

    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            // Keys repeat every five positions, so positions 4 and 9 both use 38.
            switch (i % 5) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 73;
                    break;
                case 3:
                    key = 5;
                    break;
                default:
                    key = 38;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    public static void applyVisibility(int mode) {
        WDContexte contexte = ContextManager.enter(STRINGS[10], 4);
        try {
            // 0 hides the window, 65535 destroys it, any other value shows it
            if (mode == 0) {
                WindowProvider.getWindow().hide();
            } else if (mode == 65535) {
                WindowProvider.getWindow().destroy();
            } else {
                WindowProvider.getWindow().show(null);
            }
        } finally {
            contexte.release();
        }
    }

    public static void checkIsFieldOrColumn(WDObjet objet) {
        WDContexte contexte = ContextManager.enter(STRINGS[24], 4);
        try {
            // A null argument falls back to the context's current object, so callers can check the
            // object the context is running on.
            UiElement uiElement = findControl(objet == null ? contexte.getCurrentObject() : objet, UiElement.class);
            // Passes only when the element is a field or a column; otherwise two messages are
            // joined, the second built with the element's name and type name.
            if (!uiElement.isChamp() && !uiElement.isColonne()) {
                WDErreurManager.raiseError(Messages.getMessage(STRINGS[0], new String[0]) + "" + Messages.getMessage(STRINGS[25], uiElement.getName(), uiElement.getNomType()));
                // Thrown after raiseError, so the caller stops here even if raiseError returns;
                // the finally block still releases the context.
                throw new UiElementException(uiElement);
            }
        } finally {
            contexte.release();
        }
    }

    private static char[] toXorChars(String charsStr) {
        char[] arr = charsStr.toCharArray();
        if (arr.length == 1) {
            // One-char arrays are XORed with '&' before decode runs.
            arr[0] ^= '&';
        }
        return arr;
    }
}
