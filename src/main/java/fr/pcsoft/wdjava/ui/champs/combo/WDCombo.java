package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.cadre.CadreDrawer;
import fr.pcsoft.wdjava.ui.champs.ChampAdapter;
import fr.pcsoft.wdjava.ui.champs.ChampStyleSheet;
import fr.pcsoft.wdjava.ui.champs.ListeElements;
import fr.pcsoft.wdjava.ui.font.ResolvedFont;
import fr.pcsoft.wdjava.ui.utils.Dimensions;

import java.util.ArrayList;
import java.util.List;

/**
 * A combo: its label above a drop-down (ComboSpinner) of its items (ComboItemView rows). Its value is the chosen
 * item's text, "" when none is chosen; taking a value chooses the item with that text. Choosing an item runs
 * event 15 (selectionLigne) on the runtime's thread once activerEcouteurSelection has been called.
 */
public class WDCombo extends ChampStyleSheet implements ListeElements {

    /** The width of the arrow's zone and the arrow's size, in pixels. */
    static final int largeurBouton = Dimensions.dpVersPixels(30);
    /**
     * Converted to pixels once, when the class loads.
     */
    static final int tailleFleche = Dimensions.dpVersPixels(10);

    CadreDrawer cadreBouton;
    Object ecouteurSelection;
    int couleurFleche = 0xFF404040;
    Paint paintFleche;

    private final List<String> elements = new ArrayList<String>();
    /**
     * -1 means nothing is chosen. It is written on the main thread and read from the runtime's
     * thread, hence volatile.
     */
    private volatile int choix = -1;
    /** The row the drop-down shows by code (its first row before any choice): its callback is not a choice. */
    private int indiceVue;
    private TextView vueLibelle;
    private ComboSpinner spinner;

    public void ajouterElement(String element) {
        elements.add(element);
        // Only refreshes the drop-down once the view exists.
        notifyDataSetChanged();
    }

    public void supprimerTout() {
        elements.clear();
        // With nothing chosen, the value becomes "".
        choix = -1;
        notifyDataSetChanged();
    }

    /** Its items are filled by code. */
    public boolean isMemoire() {
        return true;
    }

    /** Adds the items of a "\r\n"-separated text. */
    public boolean ajouterElements(String texte) {
        // The -1 limit keeps trailing empty items: "a\r\nb\r\n" adds "a", "b" and "".
        for (String element : texte.split("\r\n", -1)) {
            elements.add(element);
        }
        notifyDataSetChanged();
        return true;
    }

    /** A choice made by code never runs the selection event here (see indiceVue). */
    public void setSelectionParProgrammation(boolean parProgrammation) {
    }

    /** Shows the items again (the drop-down has no scrolling to an item). */
    public void listeAffiche(int indice) {
        notifyDataSetChanged();
        majVue();
    }

    public void listeAffiche(String element) {
        // The element is ignored, and this does the same as listeAffiche(0).
        listeAffiche(0);
    }

    public void setCadreBouton(CadreDrawer cadre) {
        cadreBouton = cadre;
    }

    public void activerEcouteurSelection() {
        // Any non-null value enables the event. The object itself is never used.
        ecouteurSelection = this;
    }

    /** The code of a choice (the generated code overrides it). */
    public void selectionLigne() {
    }

    @Override
    public void appelPCode(int code) {
        // Only code 15 is handled. Other codes do nothing.
        if (code == 15) {
            selectionLigne();
        }
    }

    @Override
    public WDObjet getValeur() {
        int i = choix;
        // An index past the end gives "", for instance after the list shrank.
        return new WDChaine(i >= 0 && i < elements.size() ? elements.get(i) : "");
    }

    @Override
    public void setValeur(WDObjet valeur) {
        // Text that is not in the list gives -1, so nothing is chosen. With duplicates, the first
        // match wins.
        choix = elements.indexOf(valeur.getString());
        majVue();
    }

    @Override
    protected View creerVue(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        vueLibelle = new TextView(context);
        spinner = new ComboSpinner(this, context);
        spinner.setAdapter(new ChampAdapter(this) {
            @Override
            public int getCount() {
                return elements.size();
            }

            @Override
            public Object getItem(int position) {
                return elements.get(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused only when it is a ComboItemView.
                ComboItemView ligne = convertView instanceof ComboItemView ? (ComboItemView) convertView
                        : new ComboItemView(WDCombo.this, parent.getContext());
                ligne.setIndex(position);
                // Line colour 0, the default font when none is set, and rows 40 dp high.
                ligne.configurer(elements.get(position), couleurLibelle, 0, police != null ? police : ResolvedFont.getDefault(),
                        Dimensions.dpVersPixels(40));
                return ligne;
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The Spinner also calls back for selections made by code, and for its first row
                // at first layout. Since indiceVue starts at 0, those callbacks are skipped and
                // not taken as choices.
                if (position == indiceVue) {
                    return;
                }
                indiceVue = position;
                choix = position;
                if (ecouteurSelection != null) {
                    // The event runs on the runtime's thread, never inside the Spinner's callback.
                    lancerEvenement(new ComboPcodeRunner(WDCombo.this));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        l.addView(vueLibelle);
        l.addView(spinner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return l;
    }

    private void notifyDataSetChanged() {
        if (spinner != null) {
            surVue(new Runnable() {
                @Override
                public void run() {
                    ((ChampAdapter) spinner.getAdapter()).notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected void majVue() {
        super.majVue();
        if (spinner == null) {
            return;
        }
        surVue(new Runnable() {
            @Override
            public void run() {
                afficherLibelle(vueLibelle);
                // indiceVue is set first, so the callback that setSelection triggers is skipped. A
                // choix of -1 leaves the drop-down on its current row.
                if (choix >= 0 && choix != spinner.getSelectedItemPosition()) {
                    indiceVue = choix;
                    spinner.setSelection(choix);
                }
            }
        });
    }
}
