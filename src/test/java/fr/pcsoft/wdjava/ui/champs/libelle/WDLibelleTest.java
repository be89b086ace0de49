/*
 * Checks a label both ways. Its caption shows in its TextView, and a later setValeur replaces that
 * text and is what getString returns, with the looper idled before each read of the view.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The label: its value is the text its view shows. */
@RunWith(RobolectricTestRunner.class)
public class WDLibelleTest {

    @Test
    public void valueBothWays() {
        WDLibelle l = new WDLibelle();
        l.setFenetre(new WDFenetre());
        l.setLibelle("Date");
        // For a label, the view returned is the TextView itself, not a wrapping layout.
        TextView vue = (TextView) l.getVue(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        assertEquals("Date", vue.getText().toString());
        l.setValeur("Heure");
        ShadowLooper.idleMainLooper();
        assertEquals("Heure", vue.getText().toString());
        assertEquals("Heure", l.getString());
    }
}
