/*
 * The first test subclasses WDBouton so its click handler records whether it ran on the event
 * thread. It checks the caption, the text colour and that setValeur replaces the caption, then
 * that a tap does nothing until activerEcoute attaches the click listener. The second test
 * registers an image under a design-time path in an anonymous WDProjet and checks that a button
 * with its caption hidden shows that drawable as background and no text.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.fendenex.dao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The button: its caption both ways, and a tap on its view runs clicSurBoutonGauche on the runtime's thread. */
@RunWith(RobolectricTestRunner.class)
public class WDBoutonTest {

    static class Bouton extends WDBouton {
        /**
         * volatile because the flag is written on the event thread and read on the test thread.
         */
        volatile boolean surFilEvenements;

        @Override
        public void activerEcoute() {
            // activerEcoute is overridden to call activerEcouteurClic itself, so the test decides
            // when the listener is attached.
            super.activerEcouteurClic();
        }

        @Override
        public void clicSurBoutonGauche() {
            super.clicSurBoutonGauche();
            // The flag is set after the inherited handler has run, so it only turns true once that
            // handler has finished.
            surFilEvenements = EventThread.isEventThread();
        }
    }

    @Test
    public void tapRunsClickCodeOnRuntimeThread() throws InterruptedException {
        Bouton b = new Bouton();
        b.setFenetre(new WDFenetre());
        b.setLibelle("Enregistrement");
        // The first argument 8023658 is 0x7A6E6A; the expected text colour 0xFF6A6E7A holds the
        // same three bytes in reverse order with full alpha.
        b.setStyleLibelleRepos(8023658, b.creerPolice_GEN("Ubuntu Light", -8.0, 0), 0, 8421504);
        b.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 16382200, 7960696, 15395562, 4, 4, 1, 1));
        b.terminerInitialisation();
        Button vue = (Button) b.getVue(RuntimeEnvironment.getApplication());
        // View updates are posted to the main looper, so it is idled before the view is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Enregistrement", vue.getText().toString());
        assertEquals(0xFF6A6E7A, vue.getCurrentTextColor());
        b.setValeur("OK");
        ShadowLooper.idleMainLooper();
        assertEquals("OK", vue.getText().toString());

        vue.performClick();
        // The 50 ms pause gives a wrongly dispatched click time to run before the flag is checked.
        Thread.sleep(50);
        assertFalse(b.surFilEvenements); // no listener yet
        b.activerEcoute();
        vue.performClick();
        // Polls up to 200 times every 5 ms, about one second, for the click to reach the event
        // thread.
        for (int i = 0; i < 200 && !b.surFilEvenements; i++) {
            Thread.sleep(5);
        }
        assertTrue(b.surFilEvenements);
    }

    /** A button without caption shows the drawable the project registered under its image's path, and no text. */
    @Test
    public void imageButtonWithoutCaptionShowsItsImage() {
        WDAppManager.init(RuntimeEnvironment.getApplication());
        new WDProjet() {
            {
                // The path is registered in upper case, and the button below asks for it in lower
                // case with the same suffix.
                ajouterFichierAssocie("C:\\Projet\\MAIL.PNG?E5", R.drawable.mail_40_selector, "");
            }
        };
        WDBouton b = new WDBouton();
        b.setFenetre(new WDFenetre());
        b.setLibelle("Envoyer");
        // With the caption hidden, the view shows no text even though a caption was set.
        b.setPresenceLibelle(false);
        b.setImage("C:\\Projet\\mail.png?E5", 0, 2, 5, null, null, null);
        b.setCadreRepos(WDCadreFactory.creerCadre_GEN(31, 15395562, 6974058, 15395562, 4, 4, 1, 1));
        b.terminerInitialisation();
        Button vue = (Button) b.getVue(RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        assertEquals("", vue.getText().toString());
        // getCreatedFromResId shows that the background was loaded from the registered drawable
        // resource.
        assertEquals(R.drawable.mail_40_selector, Shadows.shadowOf(vue.getBackground()).getCreatedFromResId());
    }
}
