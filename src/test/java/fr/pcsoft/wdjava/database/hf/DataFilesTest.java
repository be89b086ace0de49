/*
 * Drives the daov2 data files through HFFacade under Robolectric, starting each test from a fresh
 * database file. The startup test drops a column and expects the next open to fail with 70016
 * until updateStructure repairs the file. Another test checks that an unknown file fails with a
 * different code and keeps its error text. Further tests add, reset, read and modify constat
 * records, and look a field up without regard to case or accents.
 */
package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fr.pcsoft.wdjava.core.exception.WDException;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.support.HFFacade;

/** The data files of analysis daov2 through HFFacade, as the app calls it. */
@RunWith(RobolectricTestRunner.class)
public class DataFilesTest {

    @Before
    public void analyse() {
        WDAppManager.init(RuntimeEnvironment.getApplication());
        WDHF_Contexte.setNomAnalyse("daov2");
        // Deleting the database file before each test makes generated identifiers start at 1
        // again, as addResetReadAndModify expects.
        WDAppManager.getContext().deleteFile("daov2.db");
    }

    /**
     * Turns the WDException from openFile into false, so a test can assert the failure and then
     * read the error state through getContextInfo and getErrorText.
     */
    private static boolean ouvre(String fichier) {
        try {
            HFFacade.openFile(new WDChaine(fichier));
            return true;
        } catch (WDException e) {
            return false;
        }
    }

    @Test
    public void startUpCheckCreatesThenRepairsAMissingColumn() {
        // The analysis declares exactly these two files, in this order, joined by CR LF.
        assertEquals("constat\r\nvisiteur", HFFacade.listFiles().getString());
        assertTrue(ouvre("constat"));
        assertTrue(ouvre("visiteur"));
        assertTrue(HFFacade.isEmpty().getBoolean());
        // Removes a column directly through the underlying database, then selects the analysis
        // again before reopening, so the file no longer matches its description.
        WDHF_Contexte.getInstance().getDatabase().execSQL("ALTER TABLE constat DROP COLUMN emel");
        WDHF_Contexte.setNomAnalyse("daov2");

        assertFalse(ouvre("constat"));
        // After the mismatch, the value read with getContextInfo(2000) must equal 70016;
        // updateStructure then restores the column and the open succeeds.
        assertTrue(HFFacade.getContextInfo(2000).opEgal(70016));
        assertTrue(HFFacade.updateStructure(new WDChaine("constat")).getBoolean());
        assertTrue(ouvre("constat"));
    }

    @Test
    public void otherErrorKeepsItsText() {
        assertFalse(ouvre("absent"));
        // An unknown file fails with a code other than the structure mismatch, and the error text
        // names the file.
        assertFalse(HFFacade.getContextInfo(2000).opEgal(70016));
        assertTrue(HFFacade.getErrorText().getString().contains("absent"));
    }

    @Test
    public void addResetReadAndModify() {
        // getTable accepts the file name in a case different from the analysis's own.
        DatabaseTable t = HFFacade.getTable("Constat");
        t.getRubriqueSansCasseNiAccent("DATE").setValeur("20240101");
        HFFacade.addRecord(t);
        // The automatic identifier is filled in by the add: 1 for the first record and 2 for the
        // second on the fresh database.
        assertEquals(1, t.getRubriqueSansCasseNiAccent("idconstat").getInt());
        // resetRecord clears the buffer, so the next add starts from empty fields instead of the
        // previous values.
        HFFacade.resetRecord(t);
        assertTrue(t.getRubriqueSansCasseNiAccent("date").opEgal(""));
        t.getRubriqueSansCasseNiAccent("date").setValeur("20240202");
        HFFacade.addRecord(t);
        assertEquals(2, t.getRubriqueSansCasseNiAccent("IDCONSTAT").getInt());
        HFFacade.resetRecord(t);

        assertTrue(HFFacade.readFirst(t).getBoolean());
        assertEquals("20240101", t.getRubriqueSansCasseNiAccent("date").getString());
        t.getRubriqueSansCasseNiAccent("selectionne").setValeur(true);
        // Writes the buffer back to the record just read; the readFirst at the end shows that the
        // flag was stored.
        HFFacade.updateRecord(t, null, 0L);
        assertTrue(HFFacade.readNext(t).getBoolean());
        assertEquals("20240202", t.getRubriqueSansCasseNiAccent("date").getString());
        // readNext past the second and last record returns false.
        assertFalse(HFFacade.readNext(t).getBoolean());
        HFFacade.readFirst(t);
        assertTrue(t.getRubriqueSansCasseNiAccent("selectionne").getBoolean());
    }

    @Test
    public void fieldFoundWithoutCaseOrAccents() {
        // Both lookups must return the very same field object, compared with ==, whatever the case
        // and the accent in the name.
        assertTrue(HFFacade.getTable("CONSTAT").getRubriqueSansCasseNiAccent("SÉLECTIONNE") == HFFacade.getTable("constat").getRubriqueSansCasseNiAccent("selectionne"));
    }
}
