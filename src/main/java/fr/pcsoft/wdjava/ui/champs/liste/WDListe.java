/*
 * Keeps its rows in lignes and its selection as 0-based row numbers in a Selection; every change
 * ends in notifyDataSetChanged, which calls majVue, which rebuilds all row views. With a data
 * file, the DefaultPagedList fills and empties lignes through the ChampListe methods
 * (addBindingItem, setRecordPosition, removeBindingItemAt), and premierVisible shifts view rows to
 * list rows; filled by code, lignes is the whole list. getNbElement then counts the source's
 * items, while getItemCount and getRowCount count only the rows held.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.CoreEnum;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.FieldDescriptor;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.ui.champs.BindingItem;
import fr.pcsoft.wdjava.ui.champs.BoundListItem;
import fr.pcsoft.wdjava.ui.champs.ChampItem;
import fr.pcsoft.wdjava.ui.champs.ChampListe;
import fr.pcsoft.wdjava.ui.champs.ChampStyleSheet;
import fr.pcsoft.wdjava.ui.champs.SelectionModel;
import fr.pcsoft.wdjava.ui.font.ResolvedFont;
import fr.pcsoft.wdjava.ui.listing.paging.base.DefaultPagedList;
import fr.pcsoft.wdjava.ui.utils.Dimensions;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The list control: rows (ListeItemView) in a scroll container (ListeScroller), one selected (mode 3) or several
 * (mode 4). Rows are added by code, or come from a data file (setFichierParcouru) through a DefaultPagedList that
 * keeps the visible window of records as rows. Its value is the selected row's number (1..n, 0 for none); a tap
 * selects a row and runs selectionLigne() (event 33) on the runtime's thread.
 */
public class WDListe extends ChampStyleSheet implements ChampListe, ListeBase {

    /** How the rows' height is set. */
    static final class StyleLigne {
        CoreEnum typeHauteur = CoreEnum.HAUTEUR_UNIFORME;

        CoreEnum getTypeHauteur() {
            return typeHauteur;
        }
    }

    final StyleLigne styleLigne = new StyleLigne();
    final Selection selection = new Selection();
    Drawable bandeauSelection = new ColorDrawable(0xFF3399FF);
    LinearLayout vueListe;

    /**
     * Every row for a list filled by code; only the window the paged list keeps when a data file
     * is set.
     */
    private final List<Ligne> lignes = new ArrayList<Ligne>();
    /**
     * Row height in dp: getHauteurLignePixels converts it for the row views, while
     * getMaxVisibleRowCount and getElementHeight use it unconverted.
     */
    private int hauteurLigne = 40;
    /**
     * First visible element as the paged list sets it; it is added to view rows only while a
     * source is set.
     */
    private int premierVisible;
    private boolean selectionParProgrammation;
    private DefaultPagedList source;
    private FieldDescriptor rubriqueAffichee;

    /** Shows the data file's item rubrique, one row per record in the item's order. */
    public void setFichierParcouru(String fichier, String rubrique) {
        DatabaseTable table = WDHF_Contexte.getInstance().findTable(fichier, true);
        rubriqueAffichee = table.getRubriqueSansCasseNiAccent(rubrique);
        // Rows from code or from an earlier source are dropped before the new paged list starts
        // adding its own.
        lignes.clear();
        source = new DefaultPagedList(this);
        source.setSource(table, rubriqueAffichee);
        notifyDataSetChanged();
    }

    public DefaultPagedList getSource() {
        return source;
    }

    public void setHauteurLigne(int hauteur) {
        hauteurLigne = hauteur;
    }

    public void ajouterElement(String texte) {
        // Rows added here keep position -1, so initLiaisonsBinding never rereads their text.
        Ligne l = new Ligne();
        l.texte = texte;
        lignes.add(l);
        notifyDataSetChanged();
    }

    public void supprimerTout() {
        // The selection is cleared too, unlike in removeAllBindingItem, which empties only the
        // rows.
        lignes.clear();
        selection.clear();
        notifyDataSetChanged();
    }

    /** The text of row i (0-based among the rows held). */
    public String getTexte(int i) {
        // An i outside the rows held throws IndexOutOfBoundsException from the ArrayList.
        return lignes.get(i).texte;
    }

    /** The code of a row's selection (the generated code overrides it). */
    public void selectionLigne() {
    }

    @Override
    public void appelPCode(int code) {
        // 33 is the code that toucher posts; any other code does nothing.
        if (code == 33) {
            selectionLigne();
        }
    }

    @Override
    public WDObjet getValeur() {
        // An empty selection gives -1, hence 0; in multiple mode the lowest row counts, e.g. rows
        // {2, 5} selected gives 3.
        return new WDEntier4(selection.getSelectedIndex() + 1);
    }

    @Override
    public void setValeur(WDObjet valeur) {
        int n = valeur.getInt();
        // Out of range clears the selection: with 3 rows, 4 or 0 clears it, while 2 selects row
        // index 1. In multiple mode select adds that row to those already selected.
        if (n < 1 || n > getNbElement()) {
            selection.clear();
        } else {
            selection.select(n - 1, n - 1);
        }
        notifyDataSetChanged();
    }

    /** Taps on the row shown at view row i: selects it and runs selectionLigne. */
    void toucher(int i) {
        // With a source, view row 3 and premierVisible 20 select list row 23; without one the two
        // numbers match. canSelect below still gets the view row i.
        int n = convertirIndiceModeleVersVue(i);
        selection.select(n, n);
        if (source != null) {
            source.canSelect(i, 0);
        }
        notifyDataSetChanged();
        // The event is queued after the selection and the redraw request, so selectionLigne
        // already sees the new value.
        lancerEvenement(new Runnable() {
            @Override
            public void run() {
                appelPCode(33);
            }
        });
    }

    int getHauteurLignePixels() {
        return Dimensions.dpVersPixels(hauteurLigne);
    }

    /** The list's row shown at view row i. */
    int convertirIndiceModeleVersVue(int i) {
        return i + (source != null ? premierVisible : 0);
    }

    @Override
    protected View creerVue(Context context) {
        // The rows go as children of a vertical LinearLayout inside the ListeScroller.
        ListeScroller scroller = new ListeScroller(this, context);
        vueListe = new LinearLayout(context);
        vueListe.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(vueListe);
        return scroller;
    }

    @Override
    protected void majVue() {
        super.majVue();
        // vueListe is null until creerVue has run; only the base update happens then.
        if (vueListe == null) {
            return;
        }
        surVue(new Runnable() {
            @Override
            public void run() {
                // Every row view is removed and recreated on each change, so the work grows with
                // the number of rows held.
                vueListe.removeAllViews();
                for (int i = 0; i < lignes.size(); i++) {
                    ListeItemView v = new ListeItemView(WDListe.this, vueListe.getContext());
                    v.setIndex(i);
                    // Without a font of its own, the row uses ResolvedFont.getDefault().
                    v.configurer(lignes.get(i).texte, couleurLibelle, 0xFFFFFFFF,
                            police != null ? police : ResolvedFont.getDefault(), getHauteurLignePixels());
                    // The listener keeps the view row; toucher converts it to a list row.
                    final int n = i;
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View vue) {
                            toucher(n);
                        }
                    });
                    vueListe.addView(v);
                }
            }
        });
    }

    // ---------------------------------------------------------------- ChampListe (as the paged list drives it)

    @Override
    public void listeAffiche(int mode) {
        // Only mode 1 with a source resets the paged list's offset and reloads it; any other mode
        // only redraws.
        if (source != null && mode == 1) {
            source.resetOffset();
            source.refresh();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getPosition(int n) {
        // n is 1-based: out of range returns 0 and leaves the selection as it is; otherwise the
        // row is selected and n returned.
        if (n < 1 || n > getNbElement()) {
            return 0;
        }
        selection.select(n - 1, n - 1);
        notifyDataSetChanged();
        return n;
    }

    @Override
    public int getItemCount() {
        return lignes.size();
    }

    @Override
    public int getNbElement() {
        return source != null ? source.getItemCount() : lignes.size();
    }

    @Override
    public ChampItem getItemAt(int index) {
        return index >= 0 && index < lignes.size() ? lignes.get(index) : null;
    }

    @Override
    public ChampItem addBindingItem(int position) {
        Ligne l = new Ligne();
        // The position is clamped to the rows held: with 5 rows, 9 appends at 5 and -2 inserts at
        // 0.
        lignes.add(Math.max(0, Math.min(position, lignes.size())), l);
        return l;
    }

    @Override
    public BindingItem createBindingItem() {
        return new Ligne();
    }

    @Override
    public void removeBindingItemAt(int index) {
        // No bounds check and no change to the selection: selected numbers stay as they were after
        // the rows shift.
        lignes.remove(index);
    }

    @Override
    public void removeAllBindingItem() {
        lignes.clear();
    }

    @Override
    public int getMaxItemCountPerRow() {
        return 1;
    }

    @Override
    public int getMaxVisibleRowCount() {
        // Both divisor and result are at least 1: a height of 300 with rows of 40 gives 7, and a
        // row height of 0 divides by 1.
        return Math.max(1, hauteur / Math.max(1, hauteurLigne));
    }

    @Override
    public int getElementHeight() {
        return hauteurLigne;
    }

    @Override
    public int getRowCount() {
        return lignes.size();
    }

    @Override
    public int getRowCount(int mode) {
        // The mode is ignored; the count is always the rows held.
        return lignes.size();
    }

    @Override
    public int getFirstVisibleElement() {
        return premierVisible;
    }

    @Override
    public void setFirstVisibleElement(int index) {
        // Stored without bounds check; it shifts view rows only while a source is set.
        premierVisible = index;
    }

    @Override
    public boolean isSelectionParProgrammation() {
        return selectionParProgrammation;
    }

    @Override
    public void setSelectionParProgrammation(boolean parProgrammation) {
        selectionParProgrammation = parProgrammation;
    }

    @Override
    public boolean isExecPCodeInit() {
        return false;
    }

    @Override
    public boolean isChangeSourcePositionOnSelection() {
        return true;
    }

    @Override
    public void setItemStoredValue(int index, WDObjet valeur) {
        // index is a position in lignes; an index outside it throws.
        lignes.get(index).valeur = valeur;
    }

    @Override
    public void invalidateDrawCache() {
        if (vueListe != null) {
            surVue(new Runnable() {
                @Override
                public void run() {
                    vueListe.invalidate();
                }
            });
        }
    }

    @Override
    public void notifyDataSetChanged() {
        majVue();
    }

    @Override
    public void onValueChanged() {
        majVue();
    }

    @Override
    public SelectionModel getSelectionModel() {
        return selection;
    }

    @Override
    public void initLiaisonsBinding() {
        for (Ligne l : lignes) {
            // Only rows with a record (position above 0) are reread, and only when restorePosition
            // with mode 2 returns true; the text then comes from the displayed rubrique's current
            // value. Rows from code keep -1 and are skipped.
            if (source != null && l.position > 0 && source.getSelectable().restorePosition(l.position, 2)) {
                l.texte = rubriqueAffichee.getString();
            }
        }
    }

    /** A row: its text, its stored value and, for a data file's row, its record. */
    final class Ligne implements ChampItem, BoundListItem, BindingItem {
        String texte = "";
        WDObjet valeur;
        int position = -1;
        int index;

        @Override
        public int getRecordPosition() {
            return position;
        }

        /** The row shows the record of identifier p: the file is on it when the paged list adds the row. */
        @Override
        public void setRecordPosition(int p) {
            position = p;
            // Reads the rubrique's current value; with no displayed rubrique the text is kept.
            texte = rubriqueAffichee != null ? rubriqueAffichee.getString() : texte;
        }

        @Override
        public void setRecord(int p) {
            setRecordPosition(p);
        }

        @Override
        public void setIndex(int i, boolean rafraichir) {
            // The refresh flag is ignored.
            index = i;
        }
    }

    /** The selected rows (0-based list rows). */
    final class Selection implements SelectionModel {
        int mode = 3;
        final TreeSet<Integer> lignesSelectionnees = new TreeSet<Integer>();

        @Override
        public void select(int debut, int fin) {
            // In single mode (3) the old selection goes and the range shrinks to its end:
            // select(2, 5) leaves {5}.
            if (!isMultiple()) {
                lignesSelectionnees.clear();
                debut = fin;
            }
            for (int i = debut; i <= fin; i++) {
                lignesSelectionnees.add(i);
            }
        }

        @Override
        public void clear() {
            lignesSelectionnees.clear();
        }

        @Override
        public void unselectRange(int debut, int fin) {
            // Both ends inclusive; debut greater than fin makes TreeSet.subSet throw
            // IllegalArgumentException.
            lignesSelectionnees.subSet(debut, true, fin, true).clear();
        }

        @Override
        public boolean isMultiple() {
            return mode == 4;
        }

        @Override
        public int getSelectedIndex() {
            // The TreeSet keeps numbers sorted, so first() is the lowest selected row.
            return lignesSelectionnees.isEmpty() ? -1 : lignesSelectionnees.first();
        }

        @Override
        public int getSelectionMode() {
            return mode;
        }

        @Override
        public boolean isSelected(int index) {
            return lignesSelectionnees.contains(index);
        }
    }
}
