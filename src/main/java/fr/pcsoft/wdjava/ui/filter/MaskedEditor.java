package fr.pcsoft.wdjava.ui.filter;

import fr.pcsoft.wdjava.ui.champs.EditField;

/**
 * The input mask of an edit field: it chooses the filter of the mask's number and runs it on the text as it is
 * typed. A filter may move the caret or select the characters it added through {@link #selection} (start, end;
 * -1 when it leaves the caret where the typed text ends).
 */
public final class MaskedEditor implements TextEditor, RangeOwner {

    public static final int MAJUSCULES = 1;
    public static final int MINUSCULES = 2;
    public static final int MAJUSCULES_SANS_ACCENT = 3;
    public static final int SANS_ESPACE = 4;
    public static final int GROUPES_DE_3 = 5;
    public static final int GROUPES_DE_3_LIMITE = 6;
    public static final int PAIRES_POINTEES = 7;
    public static final int SEPARATEUR_POINT = 8;
    public static final int POINT_DECIMAL = 9;
    public static final int CLE_CONTROLE = 10;
    public static final int CLE_CONTROLE_8 = 11;
    public static final int DEUX_CLES_CONTROLE = 12;
    public static final int CODE_TIRETS_CLE = 13;
    public static final int ISBN = 14;
    public static final int MAJUSCULES_ESPACEES = 15;
    /**
     * These numbers must match the cases in choisir.
     */
    public static final int MAJUSCULES_PAR_4 = 16;
    /** 17 to 34: the replacement masks (their texts are blank here, so they change nothing). */
    public static final int REMPLACEMENT = 17;

    /** Where the last filter run puts the selection (start, end), -1 when it does not move it. */
    static final int[] selection = {-1, -1};

    private final MaskFilter filtre;
    private String texte = "";
    private int curseur;

    public MaskedEditor(int masque) {
        // A number without a filter leaves filtre null: isValid is false and text passes through
        // unchanged.
        filtre = choisir(masque);
    }

    /**
     * Any number without a case here, 0 and negatives included, gives null.
     */
    private MaskFilter choisir(int masque) {
        switch (masque) {
            case MAJUSCULES: return new UpperCaseFilter(this);
            case MINUSCULES: return new LowerCaseFilter(this);
            case MAJUSCULES_SANS_ACCENT: return new UnaccentedUpperCaseFilter(this);
            case SANS_ESPACE: return new TrimFilter(this);
            case GROUPES_DE_3: return new GroupByThreeMask(this);
            case GROUPES_DE_3_LIMITE: return new GroupByThreeLimitedMask(this);
            case PAIRES_POINTEES: return new DottedPairsMask(this);
            case SEPARATEUR_POINT: return new DotSeparatorFormatter(this);
            case POINT_DECIMAL: return new DecimalPointFilter(this);
            case CLE_CONTROLE: return new CheckDigitFormatter(this);
            case CLE_CONTROLE_8: return new CheckDigitMask(this);
            case DEUX_CLES_CONTROLE: return new DoubleCheckDigitFilter(this);
            case CODE_TIRETS_CLE: return new DashCheckDigitFilter(this);
            case ISBN: return new IsbnMask(this);
            case MAJUSCULES_ESPACEES: return new UpperCaseSpaceFilter(this);
            case MAJUSCULES_PAR_4: return new UppercaseSpacedMask(this);
            case REMPLACEMENT: return new ReplaceFormatterB(this);
            case REMPLACEMENT + 1: return new ReplaceFormatterC(this);
            case REMPLACEMENT + 2: return new ReplaceFormatterD(this);
            case REMPLACEMENT + 3: return new ReplaceFormatterE(this);
            case REMPLACEMENT + 4: return new ReplaceFormatterF(this);
            case REMPLACEMENT + 5: return new ReplaceMaskOne(this);
            case REMPLACEMENT + 6: return new ReplaceMaskTwo(this);
            case REMPLACEMENT + 7: return new ReplaceMaskThree(this);
            case REMPLACEMENT + 8: return new ReplaceMaskFour(this);
            case REMPLACEMENT + 9: return new ReplaceMaskFive(this);
            case REMPLACEMENT + 10: return new ReverseReplaceMaskOne(this);
            case REMPLACEMENT + 11: return new ReverseReplaceMaskTwo(this);
            case REMPLACEMENT + 12: return new ReverseReplaceMaskThree(this);
            case REMPLACEMENT + 13: return new ReplaceLabelsFilter(this);
            case REMPLACEMENT + 14: return new ReplaceSymbolsFilter(this);
            case REMPLACEMENT + 15: return new ReplaceTextFilter(this);
            case REMPLACEMENT + 16: return new ReplaceWordsFilter(this);
            default: return null;
        }
    }

    /** True when the mask number names a filter. */
    public boolean isValid() {
        return filtre != null;
    }

    /**
     * The text to insert at pos in place of the typed text, as the filter makes it; the caret position after it
     * is then given by getCursorPosition() and getSelectionFin().
     */
    @Override
    public String format(EditField champ, String saisie, int pos, int maxDecalage, boolean saisiOperateur, boolean isChaine) {
        // Cleared before each run, so one filter's selection never carries over to the next.
        selection[0] = -1;
        selection[1] = -1;
        // Null input, or no filter, returns the text as typed.
        String resultat = filtre != null && saisie != null ? filtre.format(saisie, pos, champ) : saisie;
        // The default caret goes after the inserted text. For example, pos 3 with result "4."
        // gives 5.
        curseur = pos + (resultat != null ? resultat.length() : 0);
        return resultat;
    }

    @Override
    public String formatWithCallback(EditField champ, String saisie, int pos, int maxDecalage, TextEditor suivant) {
        // This mask runs first, then suivant on its result, both at the same position.
        String resultat = format(champ, saisie, pos, maxDecalage, true, true);
        return suivant != null ? suivant.format(champ, resultat, pos, maxDecalage, true, true) : resultat;
    }

    /** Where the caret goes after the last formatting. */
    @Override
    public int getCursorPosition() {
        // A selection start set by the filter wins over the default caret.
        return selection[0] >= 0 ? selection[0] : curseur;
    }

    /** The end of the selection after the last formatting (the caret when nothing is selected). */
    public int getSelectionFin() {
        return selection[1] >= 0 ? selection[1] : getCursorPosition();
    }

    @Override
    public void reset() {
        texte = "";
        curseur = 0;
    }

    @Override
    public void setText(String texte) {
        this.texte = texte != null ? texte : "";
        // The caret goes to the end of the new text.
        curseur = this.texte.length();
    }

    @Override
    public int getMaxLength() {
        // This editor sets no length limit of its own.
        return Integer.MAX_VALUE;
    }
}
