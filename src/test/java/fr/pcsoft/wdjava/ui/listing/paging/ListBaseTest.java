/*
 * Tests the paging base on a real constat file. The constat helper, also used by other tests,
 * builds the file. windowAndPosition checks the visible window, the record positions read so far
 * and selecting a row by index. With two visible rows out of five, the window is a pair of
 * indexes, and the test expects it to stay within the rows when scrolling.
 */
package fr.pcsoft.wdjava.ui.listing.paging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The paging rules: the window of rows stays within the rows, rows are read as far as asked, a row's record. */
@RunWith(RobolectricTestRunner.class)
public class ListBaseTest {

    /** Data file constat with one record per mail address. */
    public static DatabaseTable constat(String... emels) {
        // Deleting daov2.db before the table is found makes each call start from a file holding
        // only the given records.
        WDAppManager.init(RuntimeEnvironment.getApplication());
        WDHF_Contexte.setNomAnalyse("daov2");
        WDAppManager.getContext().deleteFile("daov2.db");
        DatabaseTable t = WDHF_Contexte.getInstance().findTable("constat", true);
        for (String emel : emels) {
            // raz clears the record buffer before each emel is set and the record is added.
            t.raz();
            t.getRubriqueSansCasseNiAccent("emel").setValeur(emel);
            t.ajouter();
        }
        return t;
    }

    @Test
    public void windowAndPosition() {
        DatabaseTable t = constat("a", "b", "c", "d", "e");
        ListBase l = new ListBase() {
            @Override
            protected int getVisibleRowCount() {
                return 2;
            }
        };
        l.setSource(t, null);
        assertEquals(5, l.getItemCount());
        // Scrolling to 4, the last index, gives {2, 4} rather than running past the five rows.
        // Scrolling to 3 then leaves it unchanged, and scrolling to 0 brings back {0, 2}.
        assertArrayEquals(new int[] {0, 2}, l.getWindow());
        l.scrollToIndex(4);
        assertArrayEquals(new int[] {2, 4}, l.getWindow());
        l.scrollToIndex(3);
        assertArrayEquals(new int[] {2, 4}, l.getWindow());
        l.scrollToIndex(0);
        assertArrayEquals(new int[] {0, 2}, l.getWindow());

        // Asking for index 1 reads positions only that far, so two are held afterwards.
        l.getRecordPosition(1);
        assertEquals(2, l.positions.size());
        // Selecting index 3 moves the file to the fourth record, d, while index 5 lies past the
        // last row and fails.
        assertTrue(l.selectItem(3));
        assertEquals("d", t.getRubriqueSansCasseNiAccent("emel").getString());
        assertFalse(l.selectItem(5));
    }
}
