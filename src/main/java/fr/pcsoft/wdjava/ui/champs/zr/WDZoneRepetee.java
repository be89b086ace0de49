package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.DataField;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.ui.UiElement;
import fr.pcsoft.wdjava.ui.champs.AttributeOwner;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.listing.paging.ListBase;
import java.util.ArrayList;
import java.util.List;

/**
 * A repeat zone (looper): rows of columns (WDAttributZR), each shown by a control of the zone. Bound to a data file
 * (setFichierParcouru) it shows one row per record through the paging base and puts the file on a row's record when
 * the row is selected, before a row button's code runs; otherwise its rows are added by code. Its value is the
 * selected row's number (1..n, 0 for none).
 */
public class WDZoneRepetee extends WDChamp implements AttributeOwner {

    protected final List<WDAttributZR> attributs = new ArrayList<>();
    private final List<WDObjet[]> lignesCode = new ArrayList<>();
    private String nomFichier;
    private String nomRubrique;
    private int hauteurLigne = 50;
    private int selection;
    private Adaptateur adaptateur;
    private ListView vueListe;

    /**
     * The visible row count is the zone's height divided by the row height, both floored at 1, so
     * there is always at least one row. For example, a height of 230 with 50 per row gives 4; a
     * row height of 0 counts as 1.
     */
    private final ListBase source = new ListBase() {
        @Override
        protected int getVisibleRowCount() {
            return Math.max(1, hauteur / Math.max(1, hauteurLigne));
        }
    };

    /** Binds the zone to the data file nom (browsed in the order of the item rubrique, null: its identifier). */
    public void setFichierParcouru(String nom, String rubrique) {
        nomFichier = nom;
        nomRubrique = rubrique;
    }

    public void setHauteurLigne(int hauteur) {
        hauteurLigne = hauteur;
    }

    public void initialiserSousObjets() {
    }

    public void ajouterAttribut(WDAttributZR attribut) {
        attribut.zone = this;
        if (attribut.champ != null) {
            attribut.champ.setConteneur(this);
        }
        attributs.add(attribut);
    }

    /** Adds a control shown in each row, bound to the item rubrique of the browsed file (null: filled by code). */
    public void ajouterChamp(WDChamp champ, String rubrique) {
        ajouterAttribut(new WDAttributZR(champ.getName(), rubrique, champ));
    }

    @Override
    public UiElement getPremierAttribut() {
        return attributs.isEmpty() ? null : attributs.get(0);
    }

    public ListBase getSource() {
        return source;
    }

    /**
     * The paging base is bound to the file only the first time it is needed, and never rebound
     * once it has a source. The zone counts as bound whenever a file name is set, even before that
     * first binding.
     */
    private boolean isLiee() {
        if (nomFichier != null && !source.hasDataSource()) {
            DatabaseTable table = WDHF_Contexte.getInstance().findTable(nomFichier, true);
            source.setSource(table, nomRubrique == null ? null : (FieldDescriptor) table.getField(nomRubrique));
        }
        return nomFichier != null;
    }

    /** The number of rows. */
    public int getNbLignes() {
        // A zone shows either the file's records or the rows added by code, never both.
        return isLiee() ? source.getItemCount() : lignesCode.size();
    }

    /** The values of row n (1-based) in column order; a bound row's come from its record. */
    public WDObjet[] getLigne(int n) {
        // n is 1-based. On an unbound zone, n outside 1..getNbLignes() makes List.get throw.
        if (!isLiee()) {
            return lignesCode.get(n - 1);
        }
        WDObjet[] valeurs = new WDObjet[attributs.size()];
        // Reading a bound row moves the file onto that row's record (index n - 1). If the read
        // fails, or a column has no item, the column reads "".
        boolean lu = source.selectItem(n - 1);
        for (int i = 0; i < valeurs.length; i++) {
            String rubrique = attributs.get(i).rubrique;
            DataField f = lu && rubrique != null ? table().getField(rubrique) : null;
            valeurs[i] = new WDChaine(f == null ? "" : ((WDObjet) f).getString());
        }
        return valeurs;
    }

    private DatabaseTable table() {
        return WDHF_Contexte.getInstance().findTable(nomFichier, true);
    }

    /** Selects row n: the file goes on its record, the columns and their controls take its values. */
    public void selectionner(int n) {
        if (n < 1 || n > getNbLignes()) {
            return;
        }
        // The row is read before selection changes, so the file is already on the record when the
        // columns take its values.
        WDObjet[] valeurs = getLigne(n);
        selection = n;
        for (int i = 0; i < attributs.size(); i++) {
            // Every column gets a value; a missing or null one becomes "".
            attributs.get(i).setValeurLigne(i < valeurs.length && valeurs[i] != null ? valeurs[i] : new WDChaine(""));
        }
        // The paging base counts from 0, the zone from 1.
        source.scrollToIndex(n - 1);
        majVue();
    }

    /** A tap on a row's button: the row is selected (the file on its record), then the button's code runs. */
    public void clicBouton(int n, WDBouton bouton) {
        // Selecting first puts the file on the row's record before the button's code runs.
        selectionner(n);
        bouton.clicSurBoutonGauche();
    }

    void modifierLigne(WDAttributZR attribut, WDObjet valeur) {
        // Only rows added by code are edited. On a bound zone, or with nothing selected, the
        // change is dropped.
        if (!isLiee() && selection > 0) {
            lignesCode.get(selection - 1)[attributs.indexOf(attribut)] = valeur;
        }
    }

    /** Adds a row with these values in column order; gives its number. */
    public int ajouterElement(WDObjet[] valeurs) {
        // A row always holds one value per column, copied as a string. Missing values become ""
        // and extra ones are dropped.
        WDObjet[] ligne = new WDObjet[attributs.size()];
        for (int i = 0; i < ligne.length; i++) {
            ligne[i] = valeurs != null && i < valeurs.length ? new WDChaine(valeurs[i].getString()) : new WDChaine("");
        }
        lignesCode.add(ligne);
        _tableAffiche("");
        // The new row is last, so its number is the row count.
        return lignesCode.size();
    }

    /** Deletes every row added by code. */
    public void _tableSupprimeTout() {
        // Only rows added by code go; a bound zone's records are untouched.
        lignesCode.clear();
        selection = 0;
        _tableAffiche("");
    }

    /** Redisplays the rows from the file (read again) and selects row position. */
    public void _tableAffiche(int position) {
        // The rows are read again before selecting, so position counts in the fresh rows.
        _tableAffiche("");
        selectionner(position);
    }

    /** Redisplays the rows from the file (read again); the selection stays when its row still exists. */
    public void _tableAffiche(String position) {
        if (isLiee()) {
            source.refresh();
        }
        // A selection beyond the new row count is cleared to 0.
        if (selection > getNbLignes()) {
            selection = 0;
        }
        if (adaptateur != null && fenetre != null) {
            // Nothing is redrawn before the view exists or while there is no window.
            fenetre.surVue(adaptateur::notifyDataSetChanged);
        }
    }

    /** The selected row's number, -1 for none. */
    public WDEntier4 _tableSelect() {
        // Unlike getValeur, which gives 0 for none, this gives -1.
        return new WDEntier4(selection > 0 ? selection : -1);
    }

    @Override
    public WDObjet getValeur() {
        return new WDEntier4(selection);
    }

    @Override
    public void setValeur(WDObjet v) {
        // A row number out of range, 0 included, leaves the selection as it is.
        selectionner(v.getInt());
    }

    @Override
    protected View creerVue(Context context) {
        vueListe = new ListView(context);
        adaptateur = new Adaptateur();
        vueListe.setAdapter(adaptateur);
        return vueListe;
    }

    @Override
    protected void majVue() {
        super.majVue();
        if (vueListe != null && fenetre != null && selection > 0) {
            // The list is scrolled only when a row is selected.
            fenetre.surVue(() -> vueListe.setSelection(source.getFirstVisibleIndex()));
        }
    }

    /** Makes the View of each row that shows: one view per column shown by a control. */
    private final class Adaptateur extends BaseAdapter {

        @Override
        public int getCount() {
            return getNbLignes();
        }

        @Override
        public Object getItem(int position) {
            return position + 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View recyclee, ViewGroup parent) {
            // The 1-based row number is captured for the click listeners below.
            final int n = position + 1;
            Context context = parent.getContext();
            // For a bound zone, each row drawn moves the file onto that row's record.
            WDObjet[] valeurs = getLigne(n);
            // The recycled view is not reused; every call builds a new row.
            LinearLayout ligne = new LinearLayout(context);
            ligne.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < attributs.size(); i++) {
                WDChamp champ = attributs.get(i).champ;
                // Buttons are shown in every row whatever their visibility. Other controls show
                // only when visible, and columns without a control show nothing.
                if (champ instanceof WDBouton) {
                    final WDBouton bouton = (WDBouton) champ;
                    Button b = new Button(context);
                    bouton.habiller(b);
                    // The click runs on EventThread, not in the listener.
                    b.setOnClickListener(v -> EventThread.post(WDZoneRepetee.this, () -> clicBouton(n, bouton)));
                    ligne.addView(b);
                } else if (champ != null && champ.isVisible()) {
                    TextView t = new TextView(context);
                    t.setText(valeurs[i] == null ? "" : valeurs[i].getString());
                    t.setOnClickListener(v -> EventThread.post(WDZoneRepetee.this, () -> selectionner(n)));
                    // Width 0 with weight 1 shares the row's width equally among the text columns.
                    ligne.addView(t, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            return ligne;
        }
    }
}
