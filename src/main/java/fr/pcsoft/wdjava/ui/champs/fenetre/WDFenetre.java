package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.link.LinkRegistry;
import fr.pcsoft.wdjava.mainthread.MainThread;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.font.ResolvedFont;
import fr.pcsoft.wdjava.ui.utils.ControlFinder;
import java.util.ArrayList;
import java.util.List;

/**
 * A window: its controls, its current plane (PROP_PLAN), its title (PROP_LIBELLE), its sliding menu, and the
 * activity that shows it. Opening runs the generated initialiserObjet (the window's settings), then
 * initialiserSousObjets (its controls, each joining the window), then init (the window's initialisation code).
 * Its activity lays out each control's View; a control shows when its plane is 0 or the window's plane.
 */
public class WDFenetre extends UiElement implements FormWindow {

    /**
     * Filled as controls join during initialiserSousObjets. The order of joining is the order
     * getChampNavigableSuivant follows.
     */
    protected final List<WDChamp> champs = new ArrayList<>();
    protected int plan = 1;
    protected String titre = "";
    private String nomGabarit = "";
    private boolean ouverte;
    private WDObjet valeurRenvoyee;
    private WDActivite activite;
    private WDFenetreInterne menuCoulissant;
    private boolean menuCoulissantVisible;
    private int idThemeActivity;

    public WDFenetre getWDFenetreThis() {
        return this;
    }

    @Override
    public boolean isFenetre() {
        return true;
    }

    @Override
    public UiElement getFenetreMere() {
        return this;
    }

    // ---------------------------------------------------------------- generated settings

    public void initialiserObjet() {
    }

    public void initialiserSousObjets() {
    }

    /** The window's initialisation code (overridden by the generated code). */
    public void init() {
    }

    public void setQuid(long quid) {
    }

    public void setChecksum(String checksum) {
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public void setNomGabarit(String nomGabarit) {
        this.nomGabarit = nomGabarit;
    }

    /** Gives the window its sliding menu: the internal window shown over its side. */
    public void setMenuCoulissant(WDFenetreInterne fenetre) {
        menuCoulissant = fenetre;
        fenetre.setFenetreHote(this);
    }

    /** Starts the listeners of the window's events (overridden by the generated code). */
    public void activerEcoute() {
    }

    public ResolvedFont creerPolice_GEN(String nom, double taille, int style) {
        // The size is rounded to whole points: 10.5 gives 11 and 10.4 gives 10. ResolvedFont takes
        // the style before the size.
        return new ResolvedFont(nom, style, (int) Math.round(taille));
    }

    // ---------------------------------------------------------------- controls

    public void ajouterChamp(WDChamp champ) {
        // A control joins once. One that is already present keeps its first place, so the order
        // stays that of first joining.
        if (!champs.contains(champ)) {
            champs.add(champ);
        }
    }

    /**
     * This is the live list, not a copy, so changes made through it change the window's controls.
     */
    public List<WDChamp> getChamps() {
        return champs;
    }

    public int getPlan() {
        return plan;
    }

    public String getTitre() {
        return titre;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getChampNavigableSuivant() {
        // The last control in list order whose view has or contains the focus is taken. With none,
        // courant stays -1 and the search starts at the first control.
        int courant = -1;
        for (int i = 0; i < champs.size(); i++) {
            View vue = champs.get(i).getVue();
            if (vue != null && vue.hasFocus()) {
                courant = i;
            }
        }
        // Only controls after the focused one are searched. From the last control the result is
        // null; the search does not go back to the start.
        for (int i = courant + 1; i < champs.size(); i++) {
            WDChamp champ = champs.get(i);
            if (champ.isNavigable() && champ.isAffiche()) {
                return (T) champ;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- opening and showing

    public boolean isOuverte() {
        return ouverte;
    }

    public void setOuverte(boolean ouverte) {
        this.ouverte = ouverte;
    }

    /** Checks that the window is open and gives it back. */
    public WDFenetre verifierOuverte() {
        // Throws WDException carrying the window's name.
        if (!ouverte) {
            throw new WDException(getName());
        }
        return this;
    }

    /** Initialises the window (once), with its sliding menu. */
    public void ouvrir() {
        // A second call does nothing, so the generated initialisation and init() run once per
        // opening. ferme resets ouverte, so a later call runs them again.
        if (ouverte) {
            return;
        }
        // Cleared before initialiserSousObjets so the controls join again in order, without those
        // of an earlier opening.
        champs.clear();
        initialiserObjet();
        initialiserSousObjets();
        // The sliding menu opens before this window is marked open and before init() runs, so
        // init() can reach its controls.
        if (menuCoulissant != null) {
            menuCoulissant.ouvrir();
        }
        // Set, and the window registered with ControlFinder, before init() runs, so
        // verifierOuverte passes inside init().
        ouverte = true;
        ControlFinder.ajouterFenetre(this);
        init();
    }

    /** Opens the window and shows it: in its activity when it has one, else in a new activity of its own. */
    public void ouvrirEtAfficher() {
        ouvrir();
        if (activite != null) {
            surVue(activite::afficherFenetre);
        } else {
            surVue(this::demarrerActivite);
        }
    }

    /** Starts the window's activity, the class {@code <window class>$WDActiviteFenetre}. */
    private void demarrerActivite() {
        // With no current activity, the application context starts the new one, and Android then
        // needs FLAG_ACTIVITY_NEW_TASK.
        Context contexte = WDActivite.getCurrentActivity();
        Intent intent;
        try {
            // The activity is the window class's nested class: a window class p.FEN gives
            // p.FEN$WDActiviteFenetre. If it is missing, WDException is thrown.
            intent = new Intent(contexte != null ? contexte : WDAppManager.getContext(),
                    Class.forName(getClass().getName() + "$WDActiviteFenetre"));
        } catch (ClassNotFoundException e) {
            throw new WDException(e.getMessage());
        }
        if (contexte == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            contexte = WDAppManager.getContext();
        }
        contexte.startActivity(intent);
    }

    public WDActivite getActivite() {
        return activite;
    }

    public void setActivite(WDActivite activite) {
        this.activite = activite;
    }

    public WDFenetreInterne getMenuCoulissant() {
        return menuCoulissant;
    }

    public boolean isMenuCoulissantVisible() {
        return menuCoulissantVisible;
    }

    /** Shows or hides the sliding menu (its side does not change here). */
    public void setSlidingMenuVisible(int cote, boolean visible) {
        // The flag is set at once on the caller's thread. The activity reads it when the main
        // thread runs the update.
        menuCoulissantVisible = visible;
        // activite is read when the update runs, so a window with no activity yet gets no update.
        surVue(() -> {
            if (activite != null) {
                activite.majMenuCoulissant();
            }
        });
    }

    /** Runs an update of the views on the main thread. */
    public void surVue(Runnable r) {
        MainThread.runOnMainThread(r);
    }

    /** Shows the state of every control (after a plane change). */
    protected void majVues() {
        for (WDChamp champ : champs) {
            // Each control's PROP_VISIBLE is set again from isVisible() once plan has changed.
            champ.setProp(EWDPropriete.PROP_VISIBLE, champ.isVisible());
        }
    }

    // ---------------------------------------------------------------- FenetreTemplate

    @Override
    public String getNomGabarit() {
        return nomGabarit;
    }

    public boolean isThemeDark() {
        return false;
    }

    public boolean isMaximisee() {
        return true;
    }

    public boolean isAvecActionBarExt() {
        return true;
    }

    public void setIdThemeActivity(int idTheme) {
        idThemeActivity = idTheme;
    }

    @Override
    public void setValeurRenvoyee(WDObjet valeur) {
        valeurRenvoyee = valeur;
    }

    public WDObjet getValeurRenvoyee() {
        return valeurRenvoyee;
    }

    /** Closes the window: its activity finishes. */
    @Override
    public void ferme(boolean b1, boolean b2, Object parametre) {
        // The window is marked closed and unregistered at once, on the caller's thread. The
        // activity finishes later, on the main thread. valeurRenvoyee is kept.
        ouverte = false;
        ControlFinder.retirerFenetre(this);
        surVue(() -> {
            if (activite != null) {
                activite.finish();
            }
        });
    }

    @Override
    public void sourceToScreen(String source) {
        LinkRegistry.sourceToScreen(this, source);
    }

    @Override
    public void screenToSource(String source) {
        LinkRegistry.screenToSource(this, source);
    }

    // ---------------------------------------------------------------- properties

    @Override
    public WDObjet getProp(EWDPropriete propriete) {
        switch (propriete) {
            case PROP_PLAN:
                // A new object on each read, so changing it does not change the plane.
                return new WDEntier4(plan);
            case PROP_LIBELLE:
                return new WDChaine(titre);
            default:
                return super.getProp(propriete);
        }
    }

    @Override
    public void setProp(EWDPropriete propriete, WDObjet valeur) {
        switch (propriete) {
            case PROP_PLAN:
                // Any int is taken as the plane, and the controls are redrawn at once.
                plan = valeur.getInt();
                majVues();
                break;
            case PROP_LIBELLE:
                // Stored at once. The activity reads titre when the main thread runs, so after
                // quick successive sets it shows the last one.
                titre = valeur.getString();
                surVue(() -> {
                    if (activite != null) {
                        activite.setTitle(titre);
                    }
                });
                break;
            default:
                super.setProp(propriete, valeur);
        }
    }
}
