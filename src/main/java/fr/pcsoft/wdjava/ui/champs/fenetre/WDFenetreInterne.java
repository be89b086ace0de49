package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * An internal window: a set of controls shown inside another window (for example as that window's sliding menu);
 * its events run for its host window.
 */
public class WDFenetreInterne extends WDFenetre {

    private WDFenetre fenetreHote;

    public WDFenetreInterne getWDFenetreInterneThis() {
        return this;
    }

    public WDFenetre getFenetreHote() {
        return fenetreHote;
    }

    /**
     * Package-private. WDFenetre.setMenuCoulissant sets it to the window that takes this one as
     * its sliding menu.
     */
    void setFenetreHote(WDFenetre fenetre) {
        fenetreHote = fenetre;
    }
}
