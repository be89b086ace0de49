/*
 * Runs the generated query REQ_SuppDAO15j on a fresh daov2 database. Four constat records are
 * added, then the query runs with a cutoff date as its parameter. It must delete only the records
 * dated before the cutoff and return how many it removed.
 */
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.fendenex.dao.wdgen.GWDRREQ_SuppDAO15j;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.support.HFFacade;

/** REQ_SuppDAO15j runs its given text with Paramdate bound. */
@RunWith(RobolectricTestRunner.class)
public class WDDescRequeteWDRTest {

    @Test
    public void purgeDeletesOnlyOlderRecords() {
        WDAppManager.init(RuntimeEnvironment.getApplication());
        WDHF_Contexte.setNomAnalyse("daov2");
        // Deleting the file first makes the four records below the only ones in constat.
        WDAppManager.getContext().deleteFile("daov2.db");
        DatabaseTable t = HFFacade.getTable("constat");
        // Two dates fall before the cutoff used below, one equals it and one comes after it.
        for (String date : new String[] {"20240101", "20240109", "20240110", "20240301"}) {
            t.getRubriqueSansCasseNiAccent("date").setValeur(date);
            HFFacade.addRecord(t);
        }
        // executer returns the number of deleted rows, here 2; the record dated on the cutoff
        // itself is kept.
        assertEquals(2, new GWDRREQ_SuppDAO15j().executer(new WDChaine("20240110")));
        // readFirst must now land on the record dated on the cutoff, and the count of 2 shows that
        // the later one remains as well.
        HFFacade.readFirst(t);
        assertEquals("20240110", t.getRubriqueSansCasseNiAccent("date").getString());
        assertEquals(2, HFFacade.getRecordCount(t).getInt());
    }
}
