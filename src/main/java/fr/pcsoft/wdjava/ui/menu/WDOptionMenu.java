package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * An option of a context menu: its label ('&' marks the call letter), state, check mark and visibility; choosing it
 * runs selectionOptionMenu() when activerEcouteurSelectionMenu is on.
 */
public class WDOptionMenu extends UiElement {

    protected WDFenetre fenetre;
    protected WDMenuContextuel menu;
    private String libelle = "";
    private int etat;
    private boolean visible = true;
    private boolean cochee;
    private int numero;
    private boolean ecouteSelection;

    public WDOptionMenu(boolean avecEvenement) {
    }

    public void initialiserObjet() {
    }

    public void setFenetre(WDFenetre fenetre) {
        this.fenetre = fenetre;
    }

    @Override
    public UiElement getFenetreMere() {
        return fenetre;
    }

    public void setConteneurMenu(WDMenuContextuel menu) {
        this.menu = menu;
    }

    public void setQuid(long quid) {
    }

    public void setType(int type) {
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    /** The label as shown: without the '&' that marks the call letter ("&&" shows one '&'). */
    public String getTexte() {
        return libelle.replace("&&", "\u0000").replace("&", "").replace('\u0000', '&').trim();
    }

    /** 0 active, 1 read-only, 4 greyed. */
    public void setEtat(int etat) {
        this.etat = etat;
    }

    public boolean isActive() {
        return etat == 0;
    }

    public void setImage(String image) {
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCochee(boolean cochee) {
        this.cochee = cochee;
    }

    public boolean isCochee() {
        return cochee;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public void setAffichageDansActionBar(boolean actionBar) {
    }

    public void setIconePredefinie(int icone) {
    }

    /** Makes choosing the option run selectionOptionMenu(). */
    public void activerEcouteurSelectionMenu() {
        ecouteSelection = true;
    }

    /** Event of the option chosen (overridden by the generated code). */
    public void selectionOptionMenu() {
    }

    /** The option is chosen: its code runs on the runtime's event thread. */
    void choisir() {
        if (ecouteSelection && isActive()) {
            EventThread.post(this, this::selectionOptionMenu);
        }
    }
}
