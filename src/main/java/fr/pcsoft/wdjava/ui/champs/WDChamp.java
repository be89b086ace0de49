package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.ResolvedFont;

/**
 * Base of the controls: what the generated initialiserObjet sets (name, type, label, position and size in dp,
 * plane, initial visibility), the control's own View, and the properties PLAN, VISIBLE and LIBELLE.
 * A control shows when it is visible and its plane is 0 or the window's current plane.
 */
public abstract class WDChamp extends UiElement {

    protected WDFenetre fenetre;
    protected int type;
    protected String libelle = "";
    protected int x, y, largeur, hauteur;
    protected int plan;
    protected boolean visible = true;
    protected boolean navigable = true;
    protected View vue;
    /** The container (a tab's pane, a repeat zone) whose showing this control follows; null for the window. */
    protected WDChamp conteneur;

    /** Starts the control's initialisation (its View is made anew for the activity that shows it next). */
    public void initialiserObjet() {
        // Clearing the view makes the next getVue build a new one for the current context. This
        // drops a view tied to an earlier activity.
        vue = null;
    }

    public void setFenetre(WDFenetre fenetre) {
        this.fenetre = fenetre;
    }

    public WDFenetre getFenetre() {
        return fenetre;
    }

    @Override
    public UiElement getFenetreMere() {
        return fenetre;
    }

    @Override
    public boolean isChamp() {
        return true;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
        // Unlike the initial position, size and plane setters, changing the label refreshes the
        // view.
        majVue();
    }

    public String getLibelle() {
        return libelle;
    }

    public void setPositionInitiale(int x, int y) {
        // Only stored. Nothing here pushes the position or size to the view.
        this.x = x;
        this.y = y;
    }

    public void setTailleInitiale(int largeur, int hauteur) {
        this.largeur = largeur;
        this.hauteur = hauteur;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getLargeur() {
        return largeur;
    }

    public int getHauteur() {
        return hauteur;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public int getPlan() {
        return plan;
    }

    public void setVisibleInitial(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setConteneur(WDChamp conteneur) {
        this.conteneur = conteneur;
    }

    /** True when the control shows: visible, on plane 0 or the window's current plane, and its container shows. */
    public boolean isAffiche() {
        // Plane 0 always passes, and so does any plane when there is no window. With plane 2 and
        // the window on plane 1, the control is hidden. A hidden container hides every control
        // inside it, however deep.
        return visible && (plan == 0 || fenetre == null || plan == fenetre.getPlan())
                && (conteneur == null || conteneur.isAffiche());
    }

    // the generated code sets these; they change nothing that shows or works here
    public void setQuid(long quid) {
    }

    public void setChecksum(String checksum) {
    }

    public void setMenuContextuelSysteme() {
    }

    public void setNote(String note, String noteTitre) {
    }

    public void setNavigable(boolean navigable) {
        this.navigable = navigable;
    }

    public boolean isNavigable() {
        return navigable;
    }

    public void setEtatInitial(int etat) {
    }

    public void setTailleMin(int largeur, int hauteur) {
    }

    public void setTailleMax(int largeur, int hauteur) {
    }

    public void setAltitude(int altitude) {
    }

    public void setAncrageInitial(int a, int b, int c, int d, int e, int f) {
    }

    public void setNumTab(int numTab) {
    }

    public void setTauxParallaxe(int x, int y) {
    }

    public void setLettreAppel(int lettre) {
    }

    /** Starts the listeners the control's events need (overridden by the generated code). */
    public void activerEcoute() {
    }

    /** Ends the initialisation: the control joins its window. */
    public void terminerInitialisation() {
        if (fenetre != null) {
            // A control without a window joins none and is never listed by one.
            fenetre.ajouterChamp(this);
        }
    }

    public ResolvedFont creerPolice_GEN(String nom, double taille, int style) {
        // The size is rounded to the nearest whole number (10.5 gives 11). It is passed after the
        // style, unlike the order of the parameters.
        return new ResolvedFont(nom, style, (int) Math.round(taille));
    }

    // ---------------------------------------------------------------- view

    /** Makes the control's own View. */
    protected abstract View creerVue(Context context);

    /** The control's View, made on first use (on the main thread). */
    public View getVue(Context context) {
        // Made once. A later call with another context gets the same view until initialiserObjet
        // clears it.
        if (vue == null) {
            vue = creerVue(context);
            // Shows any state that was set before the view existed.
            majVue();
        }
        return vue;
    }

    public View getVue() {
        return vue;
    }

    /** Shows the control's state in its View (on the main thread); subclasses add their value. */
    protected void majVue() {
        // Without a window, even an existing view is not refreshed.
        if (vue != null && fenetre != null) {
            fenetre.surVue(() -> vue.setVisibility(isAffiche() ? View.VISIBLE : View.GONE));
        }
    }

    // ---------------------------------------------------------------- properties

    @Override
    public WDObjet getProp(EWDPropriete propriete) {
        switch (propriete) {
            case PROP_PLAN:
                // Each read gives a new wrapper, so changing it does not change the control.
                return new WDEntier4(plan);
            case PROP_VISIBLE:
                return new WDBooleen(visible);
            case PROP_LIBELLE:
                return new WDChaine(libelle);
            default:
                return super.getProp(propriete);
        }
    }

    @Override
    public void setProp(EWDPropriete propriete, WDObjet valeur) {
        switch (propriete) {
            case PROP_PLAN:
                // PLAN and VISIBLE refresh the view here. LIBELLE does so through setLibelle.
                plan = valeur.getInt();
                majVue();
                break;
            case PROP_VISIBLE:
                visible = valeur.getBoolean();
                majVue();
                break;
            case PROP_LIBELLE:
                setLibelle(valeur.getString());
                break;
            default:
                super.setProp(propriete, valeur);
        }
    }
}
