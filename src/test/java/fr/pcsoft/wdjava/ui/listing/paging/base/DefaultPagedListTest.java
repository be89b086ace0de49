package fr.pcsoft.wdjava.ui.listing.paging.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.database.sqlite.SQLiteDatabase;

import fr.pcsoft.wdjava.database.hf.DatabaseTable;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.ui.champs.BoundListItem;
import fr.pcsoft.wdjava.ui.champs.liste.WDListe;
import fr.pcsoft.wdjava.ui.listing.paging.ListBaseTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** A paged list on a data file of more than 1000 records counts them in the background (ShiftTask) and loads its window. */
@RunWith(RobolectricTestRunner.class)
public class DefaultPagedListTest {

    @Test
    public void countsAndLoadsThroughTheTasks() {
        DatabaseTable t = ListBaseTest.constat();
        SQLiteDatabase db = WDHF_Contexte.getInstance().getDatabase();
        db.beginTransaction();
        for (int i = 1; i <= 2600; i++) {
            t.raz();
            t.getRubriqueSansCasseNiAccent("emel").setValeur("m" + i);
            t.ajouter();
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        WDListe liste = new WDListe();
        liste.setTailleInitiale(200, 120);
        DefaultPagedList l = new DefaultPagedList(liste);
        l.setSource(t, null);
        assertEquals(1001, l.getItemCount());
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertEquals(2600, l.getItemCount());
        // the window: the visible rows plus one, first to last, each holding its record
        assertEquals(l.getPageSize(), liste.getItemCount());
        assertEquals(1, ((BoundListItem) liste.getItemAt(0)).getRecordPosition());
        assertEquals(4, ((BoundListItem) liste.getItemAt(3)).getRecordPosition());
    }

    /** A timer list restarted while it polls keeps one polling chain, which its release stops. */
    @Test
    public void timerListRestartKeepsOnePoll() {
        String[] emels = new String[60];
        Arrays.fill(emels, "m");
        DatabaseTable t = ListBaseTest.constat(emels);
        WDListe liste = new WDListe();
        TimerLazyList l = new TimerLazyList(liste);
        l.setSource(t, null);
        l.refresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(60, liste.getItemCount());
        l.release();
        assertEquals(Duration.ZERO, shadowMainLooper().getNextScheduledTaskTime());
    }
}
