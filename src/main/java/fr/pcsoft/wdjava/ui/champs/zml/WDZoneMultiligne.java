package fr.pcsoft.wdjava.ui.champs.zml;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.util.ArrayList;
import java.util.List;

/**
 * A multiline zone: fixed rows added with ajouterLigne. Its value is the selected row's number (1..n, 0 for none);
 * a tap on a row selects it and runs selectionLigne() when activerEcouteurSelection is on.
 */
public class WDZoneMultiligne extends WDChamp {

    protected final List<WDLigneZoneMultiligne> lignes = new ArrayList<>();
    private int selection;
    private boolean ecouteSelection;
    private LinearLayout liste;

    /** The zone lies in an internal window: that window is its window. */
    public void setFenetreInterne(WDFenetre fenetreInterne) {
        // majVue then posts its updates through the internal window.
        setFenetre(fenetreInterne);
    }

    public void setPresenceLibelle(boolean presence) {
    }

    public void setIndiceModeleLigneDynamique(int indice) {
    }

    public void setCouleurTexteAutomatique(int couleur) {
    }

    public void setStyleLibelle(int couleur, Object police, int a, int b, int c) {
    }

    public void setCouleurSeparateur(int couleur) {
    }

    public void setCadreExterieur(Object cadre, int a, int b, int c, int d) {
    }

    public void setCadreInterne(Object cadre) {
    }

    public void setStyleSelection(Object cadre) {
    }

    /** Makes a tap on a row run selectionLigne(). */
    public void activerEcouteurSelection() {
        ecouteSelection = true;
    }

    public void initialiserSousObjets() {
    }

    public void ajouterLigne(WDLigneZoneMultiligne ligne) {
        ligne.setConteneur(this);
        lignes.add(ligne);
    }

    public List<WDLigneZoneMultiligne> getLignes() {
        return lignes;
    }

    /** Event of a row chosen (overridden by the generated code). */
    public void selectionLigne() {
    }

    /** A tap on row n: the row is selected, then the selection event runs. */
    public void clicLigne(int n) {
        // Out of range, nothing changes and no event runs. Tapping the selected row again runs
        // selectionLigne again.
        if (n < 1 || n > lignes.size()) {
            return;
        }
        selection = n;
        // The highlight is updated before the event, and the event reads the new value.
        majVue();
        if (ecouteSelection) {
            selectionLigne();
        }
    }

    @Override
    public WDObjet getValeur() {
        return new WDEntier4(selection);
    }

    @Override
    public void setValeur(WDObjet v) {
        int n = v.getInt();
        // A number out of range clears the selection to 0. setValeur never runs selectionLigne.
        selection = n >= 1 && n <= lignes.size() ? n : 0;
        majVue();
    }

    @Override
    protected View creerVue(Context context) {
        ScrollView defilement = new ScrollView(context);
        liste = new LinearLayout(context);
        liste.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < lignes.size(); i++) {
            final int n = i + 1;
            LinearLayout ligne = new LinearLayout(context);
            ligne.setOrientation(LinearLayout.HORIZONTAL);
            for (WDChamp champ : lignes.get(i).getChamps()) {
                View v = champ.getVue(context);
                // An Android view can have only one parent, so addView would throw if the view
                // were still attached. It is detached first.
                if (v.getParent() instanceof ViewGroup) {
                    ((ViewGroup) v.getParent()).removeView(v);
                }
                ligne.addView(v);
            }
            ligne.setClickable(true);
            // The tap is posted to EventThread, so clicLigne runs on the runtime's thread.
            ligne.setOnClickListener(v -> EventThread.post(this, () -> clicLigne(n)));
            liste.addView(ligne, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        defilement.addView(liste);
        return defilement;
    }

    @Override
    protected void majVue() {
        super.majVue();
        if (liste != null && fenetre != null) {
            fenetre.surVue(() -> {
                for (int i = 0; i < liste.getChildCount(); i++) {
                    // Child i is row i + 1 because creerVue adds the rows in order. A selection of
                    // 0 leaves every row transparent.
                    liste.getChildAt(i).setBackgroundColor(i + 1 == selection ? Color.LTGRAY : Color.TRANSPARENT);
                }
            });
        }
    }
}
