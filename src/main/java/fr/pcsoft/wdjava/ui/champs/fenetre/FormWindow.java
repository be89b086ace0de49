package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.exception.WDException;

/** A window with controls to fill: focus moves from control to control; a window opens by its name. */
public interface FormWindow extends FenetreTemplate {

    /** The next navigable control shown after the one that has the focus (the first without focus), or null. */
    <T> T getChampNavigableSuivant();

    /** Opens the project's window named {@code nom} and shows it in its activity. */
    static void ouvrirFenetre(WDObjet nom, WindowOpenMode mode, WDObjet[] parametres) {
        // The lookup uses the name's text. An unknown name throws WDException carrying that name,
        // and nothing opens.
        WDFenetre fenetre = WDProjet.getInstance().getFenetre(nom.getString());
        if (fenetre == null) {
            throw new WDException(nom.getString());
        }
        // An open window does not initialise again, but it is shown again.
        fenetre.ouvrirEtAfficher();
    }
}
