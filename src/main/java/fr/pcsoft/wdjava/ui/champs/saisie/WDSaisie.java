/*
 * Keeps the text in valeur, written both by code (setValeur, then majVue) and by typing
 * (afterTextChanged). The EditText's input filter hands each typed piece to filtrer, which records
 * the shown text and selection for the mask to read through the EditField getters, lets the mask
 * format the piece, and leaves the caret it computed in selectionAPoser. afterTextChanged then
 * stores the new text and places that caret. enMaj is on while majVue writes the text, so that
 * write is neither filtered nor copied back.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ChampStyleSheet;
import fr.pcsoft.wdjava.ui.champs.EditField;
import fr.pcsoft.wdjava.ui.filter.MaskedEditor;
import fr.pcsoft.wdjava.ui.utils.ViewUtils;

/**
 * An edit field: its label above the text typed. Its value is the text; with an input mask (setMasqueSaisie)
 * the mask's filter reformats the text as it is typed and places the caret.
 */
public class WDSaisie extends ChampStyleSheet implements EditField {

    /**
     * volatile: the view's text listener writes it and getValeur may read it from another thread.
     */
    private volatile String valeur = "";
    private MaskedEditor masque;
    private TextView vueLibelle;
    private EditText vueSaisie;
    /** While the value is shown by code, typed-text filters and listeners stand aside. */
    private boolean enMaj;
    // the text shown and its selection when the typed text comes in (what the mask's filter reads)
    private String texteAffiche = "";
    private int debutSelection, finSelection;
    /**
     * Caret start and end from the mask; filtrer sets them and the next afterTextChanged applies
     * them once, then clears them.
     */
    private int[] selectionAPoser;

    /** The input mask (a MaskedEditor mask number; 0: none). */
    public void setMasqueSaisie(int masque) {
        MaskedEditor m = new MaskedEditor(masque);
        // A mask MaskedEditor finds invalid leaves no mask, so typed text goes in unfiltered.
        this.masque = m.isValid() ? m : null;
    }

    @Override
    public String getTexteAffiche() {
        return texteAffiche;
    }

    @Override
    public int getDebutSelection() {
        return debutSelection;
    }

    @Override
    public int getFinSelection() {
        return finSelection;
    }

    @Override
    public WDObjet getValeur() {
        return new WDChaine(valeur);
    }

    @Override
    public void setValeur(WDObjet v) {
        valeur = v.getString();
        majVue();
    }

    @Override
    protected View creerVue(Context context) {
        LinearLayout l = new LinearLayout(context);
        l.setOrientation(LinearLayout.VERTICAL);
        vueLibelle = new TextView(context);
        vueSaisie = new EditText(context);
        vueSaisie.setSingleLine(true);
        // setFilters replaces any filters the EditText had with this one.
        vueSaisie.setFilters(new InputFilter[] {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the typed slice is passed, with the current text and the range dstart..dend
                // it replaces.
                return filtrer(source.subSequence(start, end).toString(), dest.toString(), dstart, dend);
            }
        }});
        vueSaisie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text written by majVue already equals valeur, and a caret left by the mask must
                // not be placed on it.
                if (enMaj) {
                    return;
                }
                valeur = s.toString();
                if (selectionAPoser != null) {
                    int[] sel = selectionAPoser;
                    selectionAPoser = null;
                    // Each end is clamped to the text: a caret of 8 on a 6-character text goes to
                    // 6, because Selection.setSelection throws past the end.
                    Selection.setSelection(s, Math.min(sel[0], s.length()), Math.min(sel[1], s.length()));
                }
            }
        });
        vueSaisie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focus) {
                if (focus) {
                    ViewUtils.setVueFocus(v);
                }
            }
        });
        l.addView(vueLibelle);
        l.addView(vueSaisie, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return l;
    }

    /** The mask's filter on the typed text (null: the text goes in as typed). */
    private CharSequence filtrer(String saisie, String texte, int debut, int fin) {
        // Returning null makes the InputFilter keep the input as typed; deletions come in as empty
        // pieces and pass untouched.
        if (enMaj || masque == null || saisie.isEmpty()) {
            return null;
        }
        texteAffiche = texte;
        debutSelection = debut;
        finSelection = fin;
        String resultat = masque.format(this, saisie, debut, 0, true, true);
        selectionAPoser = new int[] {masque.getCursorPosition(), masque.getSelectionFin()};
        // When the mask leaves the piece unchanged, null keeps the typed text with its spans
        // instead of replacing it.
        return resultat.equals(saisie) ? null : resultat;
    }

    @Override
    protected void majVue() {
        super.majVue();
        if (vueSaisie == null) {
            return;
        }
        surVue(new Runnable() {
            @Override
            public void run() {
                afficherLibelle(vueLibelle);
                if (cadre != null) {
                    vueSaisie.setBackground(cadre.getDrawable());
                }
                // Skips setText when the text already matches, so the caret and selection in the
                // field stay where they are.
                if (!valeur.contentEquals(vueSaisie.getText())) {
                    enMaj = true;
                    try {
                        vueSaisie.setText(valeur);
                    } finally {
                        // finally turns enMaj off even if setText throws; otherwise typing would
                        // stay unfiltered and unrecorded.
                        enMaj = false;
                    }
                }
            }
        });
    }
}
