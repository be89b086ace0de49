/*
 * Tests the tab control, whose value is the one-based number of the shown pane; only that pane's
 * controls are displayed. Setting the value in code switches panes without a modification event,
 * while a tap on a title in the strip raises one. A second test lays ten long titles out in a
 * narrow native-graphics view to check that none wraps. The static attendre helper is also used by
 * other tests to drain the event thread.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The tab: its value is the active pane, only that pane's controls show, a tap switches and reports the change. */
@RunWith(RobolectricTestRunner.class)
public class WDOngletTest {

    /**
     * Polls at most 400 times, about two seconds: while the event thread is busy it idles the main
     * looper and sleeps 5 ms. A final idle then runs whatever that thread posted last.
     */
    public static void attendre() throws InterruptedException {
        for (int i = 0; i < 400 && !EventThread.isIdle(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds a bare control backed by a plain View, attaches it to the window and places it in the
     * given pane, so its isAffiche shows whether that pane is visible.
     */
    private static WDChamp champ(WDFenetre f, WDVolet volet) {
        WDChamp c = new WDChamp() {
            @Override
            protected View creerVue(Context context) {
                return new View(context);
            }
        };
        c.setFenetre(f);
        volet.ajouterChamp(c);
        return c;
    }

    @Test
    public void setValeurAndTapSwitchPanes() throws Exception {
        WDFenetre f = new WDFenetre();
        // Held in an array so the anonymous subclass can increment it.
        final int[] modifications = {0};
        WDOnglet ong = new WDOnglet() {
            @Override
            public void modification() {
                modifications[0]++;
            }
        };
        ong.setFenetre(f);
        ong.activerEcouteurModification();
        WDVolet v1 = new WDVolet();
        WDVolet v2 = new WDVolet();
        WDChamp a = champ(f, v1);
        WDChamp b = champ(f, v2);
        ong.ajouterVolet(v1);
        ong.ajouterVolet(v2);
        // No value was set, yet after the panes are added the value is 1 and only the first pane's
        // control shows.
        assertTrue(ong.opEgal(1));
        assertTrue(a.isAffiche());
        assertFalse(b.isAffiche());

        ong.setValeur(2);
        assertTrue(ong.opEgal(2));
        assertFalse(a.isAffiche());
        assertTrue(b.isAffiche());
        // Switching panes with setValeur from code raises no modification event.
        assertEquals(0, modifications[0]);

        // The first child of the tab's root view is the title strip, which holds one title per
        // pane in order.
        LinearLayout barre = (LinearLayout) ((ViewGroup) ong.getVue(RuntimeEnvironment.getApplication())).getChildAt(0);
        barre.getChildAt(0).performClick();
        // The tap's event runs on the event thread, so the test waits before checking the value
        // and the counter.
        attendre();
        assertTrue(ong.opEgal(1));
        assertTrue(a.isAffiche());
        assertEquals(1, modifications[0]);
    }

    /** Ten titles in a 360-wide tab stay on one line each (the fields below the strip stay visible). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void titlesStayOnOneLine() {
        WDOnglet ong = new WDOnglet();
        ong.setFenetre(new WDFenetre());
        for (int i = 0; i < 10; i++) {
            WDVolet volet = new WDVolet();
            volet.setLibelle("Identification");
            ong.ajouterVolet(volet);
        }
        View vue = ong.getVue(RuntimeEnvironment.getApplication());
        // Measured at exactly 360 by 900, the ten "Identification" titles must share 360 pixels.
        // Each TextView must still report a single line.
        vue.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        vue.layout(0, 0, 360, 900);
        LinearLayout barre = (LinearLayout) ((ViewGroup) vue).getChildAt(0);
        for (int i = 0; i < 10; i++) {
            assertEquals(1, ((TextView) barre.getChildAt(i)).getLineCount());
        }
    }
}
