package fr.pcsoft.wdjava.ui.utils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.ControlNotFoundException;
import fr.pcsoft.wdjava.core.exception.ControlTypeException;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a window or a control from what the code gives: the element itself, or its name as text ("FEN_x",
 * "FEN_x.CHAMP", or "CHAMP" in the current window; "" is the current window). Windows are known once opened
 * (ajouterFenetre); the current one is the last opened that is still open.
 */
public final class ControlFinder {

    /**
     * The last element is the current window. Every access holds the class lock.
     */
    private static final List<WDFenetre> fenetres = new ArrayList<WDFenetre>();

    private ControlFinder() {
    }

    /** Notes an opened window (it becomes the current one). */
    public static synchronized void ajouterFenetre(WDFenetre fenetre) {
        // Removing first moves a reopened window to the end instead of listing it twice.
        fenetres.remove(fenetre);
        fenetres.add(fenetre);
    }

    /** Forgets a closed window. */
    public static synchronized void retirerFenetre(WDFenetre fenetre) {
        fenetres.remove(fenetre);
    }

    /** The element that the object stands for, of the type asked for. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T find(WDObjet objet, Class<T> type) {
        // A UiElement is returned as it is; anything else is looked up by its text. A null object
        // looks up "", which is the current window.
        Object element = objet instanceof UiElement ? objet : chercher(objet != null ? objet.getString() : "");
        if (element == null) {
            throw new ControlNotFoundException(objet != null ? objet.getString() : "");
        }
        if (!type.isInstance(element)) {
            throw new ControlTypeException(((UiElement) element).getName());
        }
        return (T) element;
    }

    private static UiElement chercher(String nom) {
        WDFenetre courante = fenetres.isEmpty() ? null : fenetres.get(fenetres.size() - 1);
        if (nom.isEmpty()) {
            return courante;
        }
        int point = nom.indexOf('.');
        // Only the first dot splits: "F.A.B" looks for control "A.B" in window F. A leading dot is
        // not split, so the whole text is taken as one name.
        if (point > 0) {
            WDFenetre f = fenetre(nom.substring(0, point));
            return f != null ? champ(f, nom.substring(point + 1)) : null;
        }
        // A window name wins over a control of the same name in the current window.
        WDFenetre f = fenetre(nom);
        if (f != null) {
            return f;
        }
        return courante != null ? champ(courante, nom) : null;
    }

    private static WDFenetre fenetre(String nom) {
        // Newest first, so among windows of the same name the last opened wins. Names compare
        // ignoring case.
        for (int i = fenetres.size() - 1; i >= 0; i--) {
            if (fenetres.get(i).getName().equalsIgnoreCase(nom)) {
                return fenetres.get(i);
            }
        }
        return null;
    }

    private static WDChamp champ(WDFenetre fenetre, String nom) {
        for (WDChamp c : fenetre.getChamps()) {
            if (c.getName().equalsIgnoreCase(nom)) {
                return c;
            }
        }
        return null;
    }
}
