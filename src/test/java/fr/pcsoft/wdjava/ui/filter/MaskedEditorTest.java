/*
 * Tests the masks' formatting without Android views. A stub field reports the current text with
 * the caret at its end, and the string that format returns for a typed input is compared. The
 * cursor and selection end that the editor records are checked too. As the expected values show,
 * that string is only what goes in at the caret, not the whole new text.
 */
package fr.pcsoft.wdjava.ui.filter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.ui.champs.EditField;

/** The masks' rules on typed text: check digit, grouping, case. */
public class MaskedEditorTest {

    /** Types the text into a field that shows {@code texte} with the caret at its end. */
    private static String taper(MaskedEditor m, final String texte, String saisie) {
        // Caret and selection both sit at the end of the shown text, so the typed text is inserted
        // there.
        EditField champ = new EditField() {
            public String getTexteAffiche() {
                return texte;
            }

            public int getDebutSelection() {
                return texte.length();
            }

            public int getFinSelection() {
                return texte.length();
            }
        };
        // The insert position is the text's length, the same end position the stub reports.
        return m.format(champ, saisie, texte.length(), 0, true, true);
    }

    @Test
    public void checkDigitIsAddedAndSelectedAtTheEighthDigit() {
        MaskedEditor m = new MaskedEditor(MaskedEditor.CLE_CONTROLE_8);
        // Six digits plus "3" make seven, so no key is due yet and the digit passes through
        // unchanged.
        assertEquals("3", taper(m, "732829", "3"));
        assertEquals("20", taper(m, "7328293", "2")); // SIREN 732 829 320: Luhn key 0
        // Cursor at 8 and selection end at 9, so the appended key is the selected character.
        assertEquals(8, m.getCursorPosition());
        assertEquals(9, m.getSelectionFin());
    }

    @Test
    public void isbnCheckDigitIsComputedOnTheDigitsAlone() {
        // The key is computed on the digits with the hyphens skipped. An ISBN-10 key of 10 is
        // written X.
        assertEquals("5-2", taper(new MaskedEditor(MaskedEditor.ISBN), "0-306-4061", "5")); // ISBN 0-306-40615-2
        assertEquals("7-X", taper(new MaskedEditor(MaskedEditor.ISBN), "0-8044-295", "7")); // ISBN 0-8044-2957-X
    }

    @Test
    public void groupingMasks() {
        // Digits are grouped by three from the left, so 1234567 gives 123 456 7.
        assertEquals("123 456 7", taper(new MaskedEditor(MaskedEditor.GROUPES_DE_3), "", "1234567"));
        // The hyphen is dropped and the digits 12345 are split into pairs from the right, joined
        // by dots.
        assertEquals("1.23.45", taper(new MaskedEditor(MaskedEditor.PAIRES_POINTEES), "", "1-2345"));
        MaskedEditor iban = new MaskedEditor(MaskedEditor.MAJUSCULES_PAR_4);
        // Typing 6 after fr7 completes a group of four, so a space follows it and the cursor lands
        // at 5, past that space.
        assertEquals("6 ", taper(iban, "fr7", "6"));
        assertEquals(5, iban.getCursorPosition());
    }

    @Test
    public void caseMasks() {
        // The upper-case mask keeps accents, while the next mask also removes them.
        assertEquals("ÉTÉ", taper(new MaskedEditor(MaskedEditor.MAJUSCULES), "", "été"));
        assertEquals("ETE", taper(new MaskedEditor(MaskedEditor.MAJUSCULES_SANS_ACCENT), "", "été"));
        assertEquals("abc", taper(new MaskedEditor(MaskedEditor.MINUSCULES), "", "AbC"));
    }
}
