package fr.pcsoft.wdjava.ui.champs.onglet;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import java.util.ArrayList;
import java.util.List;

/**
 * A tab: panes added with ajouterVolet, its value is the active pane's number (1..n). A tap on a pane's title makes
 * it active and then runs modification() when activerEcouteurModification is on; setValeur(n) makes pane n active.
 * Only the active pane's controls show. The titles stand on one line each, in a strip that scrolls sideways.
 */
public class WDOnglet extends WDChamp {

    protected final List<WDVolet> volets = new ArrayList<>();
    /**
     * The tab starts on pane 1. setValeurInitiale stores its value without a range check or a
     * redraw. An out-of-range value makes getVoletActif return null.
     */
    private int valeur = 1;
    private boolean ecouteModification;
    private LinearLayout barre;

    public void setCouleurFond(int couleur) {
    }

    public void setValeurInitiale(int valeur) {
        this.valeur = valeur;
    }

    public void setPersistant(boolean persistant) {
    }

    public void setScrollAuDoigt(boolean scroll) {
    }

    public void setParamTabs(int hauteur, int a, int b) {
    }

    public void setCouleurTexteAutomatique(int couleur) {
    }

    public void setStyleVoletActif(int couleurTexte, int couleurFond, Object police, int a, int b, int c) {
    }

    public void setStyleVoletInactif(int couleurTexte, int couleurFond, Object police, int a, int b, int c) {
    }

    public void setImage(String image, boolean neufImages) {
    }

    public void setCadreExterieur(Object cadre) {
    }

    /** Makes a change of pane run modification(). */
    public void activerEcouteurModification() {
        ecouteModification = true;
    }

    public void initialiserSousObjets() {
    }

    public void ajouterVolet(WDVolet volet) {
        volet.setConteneur(this);
        volets.add(volet);
    }

    /** The active pane (null before any pane is added). */
    public WDVolet getVoletActif() {
        // Returns null while valeur is outside 1..size, such as before any pane is added.
        return valeur >= 1 && valeur <= volets.size() ? volets.get(valeur - 1) : null;
    }

    /** Event of a change of pane (overridden by the generated code). */
    public void modification() {
    }

    /** Makes pane n active and shows it; out of range, nothing changes. */
    protected void changerVolet(int n) {
        // Choosing the active pane again returns here, so the panes are not refreshed and
        // modification does not run.
        if (n < 1 || n > volets.size() || n == valeur) {
            return;
        }
        valeur = n;
        // valeur must be set before this loop, because each pane's isAffiche reads the active
        // pane. The old pane's controls hide and the new pane's controls show.
        for (WDVolet volet : volets) {
            volet.majChamps();
        }
        majVue();
    }

    /** A tap on the title of pane n: the pane becomes active, then the change event runs. */
    public void clicVolet(int n) {
        int avant = valeur;
        changerVolet(n);
        // modification runs only on a real change and only when the listener is on. setValeur
        // never runs it.
        if (valeur != avant && ecouteModification) {
            modification();
        }
    }

    @Override
    public WDObjet getValeur() {
        return new WDEntier4(valeur);
    }

    @Override
    public void setValeur(WDObjet v) {
        changerVolet(v.getInt());
    }

    @Override
    protected View creerVue(Context context) {
        HorizontalScrollView bandeau = new HorizontalScrollView(context);
        barre = new LinearLayout(context);
        barre.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < volets.size(); i++) {
            // Pane numbers are 1-based. The tap is posted to EventThread, so clicVolet runs on the
            // runtime's thread, not the UI thread.
            final int n = i + 1;
            TextView titre = new TextView(context);
            // Titles are read once, when the view is created. A pane added later gets no title in
            // the strip.
            titre.setText(volets.get(i).getLibelle());
            titre.setGravity(Gravity.CENTER);
            titre.setSingleLine(true);
            titre.setPadding(12, 12, 12, 12);
            titre.setOnClickListener(v -> EventThread.post(this, () -> clicVolet(n)));
            barre.addView(titre);
        }
        bandeau.addView(barre);
        return bandeau;
    }

    @Override
    protected void majVue() {
        super.majVue();
        if (barre != null && fenetre != null) {
            fenetre.surVue(() -> {
                // The title whose 1-based position equals valeur is bold. The cast holds because
                // creerVue adds only TextViews.
                for (int i = 0; i < barre.getChildCount(); i++) {
                    ((TextView) barre.getChildAt(i)).setTypeface(null, i + 1 == valeur ? Typeface.BOLD : Typeface.NORMAL);
                }
            });
        }
    }
}
