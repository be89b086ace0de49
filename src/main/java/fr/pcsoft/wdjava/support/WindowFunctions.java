/*
 * Opens and closes windows and moves data between a window's sources and its controls. Each
 * operation runs inside a named call context taken from a 22-entry string table decoded at class
 * load. Window names are resolved through getWindow, which raises a runtime error when
 * ControlFinder finds no window or finds a control of another type. openWindow and the
 * three-argument closeWindow are synchronized on the class, so open and close requests run one at
 * a time; the source transfers are not synchronized.
 */
package fr.pcsoft.wdjava.support;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.exception.ControlNotFoundException;
import fr.pcsoft.wdjava.core.exception.ControlTypeException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreTemplate;
import fr.pcsoft.wdjava.ui.champs.fenetre.FormWindow;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowOpenMode;
import fr.pcsoft.wdjava.ui.utils.ControlFinder;

public class WindowFunctions {
    private static final String[] keys = new String[]{
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars("")),
        decode(toChars(""))
        };

    public static void openWindow(WDObjet nomFenetre) {
        // No parameters are passed to the opened window.
        openWindow(nomFenetre, null);
    }

    public static synchronized void openWindow(WDObjet nomFenetre, WDObjet[] parametres) {
        WDContexte ctxOpenFen = ContextManager.enter(keys[7], 4);

        try {
            FormWindow.ouvrirFenetre(nomFenetre, WindowOpenMode.DEFAULT, parametres);
        } finally {
            ctxOpenFen.release();
        }

    }

    public static void closeCurrentWindow() {
        // A null name makes closeWindow close the context's current window.
        closeWindow(null, null);
    }

    public static void closeWindow(WDObjet nomFenetre) {
        closeWindow(nomFenetre, null);
    }

    public static synchronized WDObjet closeWindow(WDObjet nomFenetre, WDObjet valeurRenvoyee) {
        WDContexte ctxCloseFen = ContextManager.enter(keys[5], 4);

        try {
            FenetreTemplate win;
            if (nomFenetre != null) {
                win = getWindow(nomFenetre);
            } else {
                // With no name, the window comes from the context entered just above.
                win = ctxCloseFen.getCurrentWindow();
            }

            // The returned value is stored on the window before it is closed; with a null value
            // nothing is stored.
            if (valeurRenvoyee != null) {
                try {
                    win.setValeurRenvoyee(valeurRenvoyee);
                } catch (WDException e) {
                    throw e;
                }
            }

            win.ferme(true, true, null);
        } finally {
            ctxCloseFen.release();
        }

        // The given value is handed back unchanged, or null when none was given.
        return valeurRenvoyee;
    }

    public static void sourceToScreen() {
        // Empty WDChaine values are passed for both the window and the source identifier, and
        // getWindow and the window decide how they are resolved.
        sourceToScreen(new WDChaine(), new WDChaine());
    }

    public static void sourceToScreen(WDObjet idSourc) {
        sourceToScreen(new WDChaine(), idSourc);
    }

    public static void sourceToScreen(WDObjet fenetre, WDObjet idSourc) {
        WDContexte ctxSourceToScreen = ContextManager.enter(keys[12], 3);

        try {
            FenetreTemplate win = getWindow(fenetre);
            // The source identifier is read as a string, so idSourc must not be null.
            win.sourceToScreen(idSourc.getString());
        } finally {
            ctxSourceToScreen.release();
        }

    }

    public static void screenToSource() {
        screenToSource(new WDChaine(), new WDChaine());
    }

    public static void screenToSource(WDObjet fenetre, WDObjet idSourc) {
        WDContexte ctxScreenToSource = ContextManager.enter(keys[20], 3);

        try {
            FenetreTemplate win = getWindow(fenetre);
            win.screenToSource(idSourc.getString());
        } finally {
            ctxScreenToSource.release();
        }

    }

    private static FenetreTemplate getWindow(WDObjet winName) {
        // Stays null when find throws, so callers receive null if the raised error returns
        // control.
        FenetreTemplate win = null;

        try {
            win = ControlFinder.find(winName, FenetreTemplate.class);
        } catch (ControlNotFoundException | ControlTypeException e) {
            WDErreurManager.raiseError(new String[0]);
        }

        return win;
    }

    // Flips the single character of a one-character string before decoding.
    private static char[] toChars(String decoded) {
        char[] toReturn = decoded.toCharArray();
        if (toReturn.length == 1) {
            // 14 equals decode's key at index 4, so a one-character input ends as c ^ 14 ^ 115.
            toReturn[0] ^= 14;
        }

        return toReturn;
    }

    // XORs each character with a repeating five-value key.
    private static String decode(char[] data) {
        int l = data.length;

        for(int i = 0; l > i; ++i) {
            char c = data[i];
            byte key;
            switch(i % 5) {
            case 0:
                key = 115;
                break;
            case 1:
                key = 112;
                break;
            case 2:
                key = 42;
                break;
            case 3:
                key = 25;
                break;
            default:
                key = 14;
            }

            // Index 7 uses key 42, since 7 % 5 is 2.
            data[i] = (char)(c ^ key);
        }

        return (new String(data)).intern();
    }
}
