/*
 * Exercises a check box and a radio-button selector through their Android views. The check box's
 * value follows clicks and setValeur, and the selector's value is the stored text of its chosen
 * option. Each read of a view after a value is set in code first idles the main looper, while
 * clicks reach the value at once.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Check box and selector: values both ways, ticking and choosing through their views. */
@RunWith(RobolectricTestRunner.class)
public class GroupeOptionsTest {

    @Test
    public void checkBoxValueBothWays() {
        WDCaseACocher c = new WDCaseACocher();
        c.setFenetre(new WDFenetre());
        c.setLibelle("T6");
        LinearLayout l = (LinearLayout) c.getVue(RuntimeEnvironment.getApplication());
        // The check box is the second child of the control's layout.
        CheckBox box = (CheckBox) l.getChildAt(1);
        ShadowLooper.idleMainLooper();
        assertEquals("T6", box.getText().toString());
        assertFalse(c.getBoolean());
        // The click changes the control's value without any idling of the looper.
        box.performClick();
        assertTrue(c.getBoolean());
        assertTrue(c.opEgal(true));
        c.setValeur(false);
        ShadowLooper.idleMainLooper();
        assertFalse(box.isChecked());
    }

    static class Selecteur extends WDSelecteur {
        /**
         * Counts modification events, which may be raised off the test thread, hence volatile.
         */
        volatile int modifications;

        @Override
        public void modification() {
            modifications++;
        }
    }

    @Test
    public void selectorValueIsChosenOptionsStoredText() throws InterruptedException {
        Selecteur s = new Selecteur();
        s.setFenetre(new WDFenetre());
        // The second argument is the stored text that the value matches: setValeur("0") below must
        // check the second button.
        s.ajouterOption("Au", "Au");
        s.ajouterOption("Non", "0");
        s.activerEcouteurModification();
        RadioGroup g = (RadioGroup) ((LinearLayout) s.getVue(RuntimeEnvironment.getApplication())).getChildAt(1);
        assertEquals("", s.getString());
        ((RadioButton) g.getChildAt(0)).performClick();
        assertTrue(s.opEgal("Au"));
        s.setValeur("0");
        ShadowLooper.idleMainLooper();
        assertTrue(((RadioButton) g.getChildAt(1)).isChecked());
        // No option stores "Br", so no option stays chosen and the value reads back empty.
        s.setValeur("Br");
        assertEquals("", s.getString());
        // Waits up to about one second for the event. Exactly one is expected: the click raises it
        // and neither setValeur call adds another.
        for (int i = 0; i < 200 && s.modifications == 0; i++) {
            Thread.sleep(5);
        }
        assertEquals(1, s.modifications);
    }
}
