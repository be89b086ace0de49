package fr.pcsoft.wdjava.ui.champs.onglet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The tab: its value is the active pane, only that pane's controls show, a tap switches and reports the change. */
@RunWith(RobolectricTestRunner.class)
public class WDOngletTest {

    public static void attendre() throws InterruptedException {
        for (int i = 0; i < 400 && !EventThread.isIdle(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        ShadowLooper.idleMainLooper();
    }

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
        assertTrue(ong.opEgal(1));
        assertTrue(a.isAffiche());
        assertFalse(b.isAffiche());

        ong.setValeur(2);
        assertTrue(ong.opEgal(2));
        assertFalse(a.isAffiche());
        assertTrue(b.isAffiche());
        assertEquals(0, modifications[0]);

        LinearLayout barre = (LinearLayout) ong.getVue(RuntimeEnvironment.getApplication());
        barre.getChildAt(0).performClick();
        attendre();
        assertTrue(ong.opEgal(1));
        assertTrue(a.isAffiche());
        assertEquals(1, modifications[0]);
    }
}
