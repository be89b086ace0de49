/*
 * Test project for the activity tests: one static window, FENETRE, with TextView controls on
 * planes 0, 1 and 2 stacked 30 units apart. A WDProjet subclass registers that window as FEN_essai
 * and maps a design-time image path to a drawable. A launcher initialises and then runs the
 * project, and an activity shows FENETRE. Tests start Activite with Robolectric. They then use
 * attendre and surEvenement to run code on the runtime's event thread and pump the main looper
 * until the result is visible.
 */
package fr.pcsoft.wdjava.ui.activite;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.fendenex.dao.R;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** A small project for the tests: one window with a control on plane 0, one on plane 1 and one on plane 2. */
public final class Essai {

    public static final Fenetre FENETRE = new Fenetre();

    public static class Champ extends WDChamp {
        /**
         * Each control sits at x 10 and the given y, with an initial size of 100×20.
         */
        Champ(String nom, int plan, int y) {
            setNom(nom);
            setPlan(plan);
            setPositionInitiale(10, y);
            setTailleInitiale(100, 20);
        }

        @Override
        protected View creerVue(Context context) {
            // The view shows the control's name, so views on different planes can be told apart.
            TextView vue = new TextView(context);
            vue.setText(getName());
            return vue;
        }
    }

    public static class Fenetre extends WDFenetre {
        public final Champ plan0 = new Champ("plan0", 0, 0);
        public final Champ plan1 = new Champ("plan1", 1, 30);
        public final Champ plan2 = new Champ("plan2", 2, 60);

        @Override
        public void initialiserSousObjets() {
            // Each control is initialised, attached to this window and finished, in that order.
            for (Champ champ : new Champ[] {plan0, plan1, plan2}) {
                champ.initialiserObjet();
                champ.setFenetre(this);
                champ.terminerInitialisation();
            }
        }
    }

    public static class Projet extends WDProjet {
        Projet() {
            ajouterFenetre("FEN_essai", FENETRE);
        }

        @Override
        protected void declarerRessources() {
            // The path is registered in upper case with an "?E2" suffix; WDActiviteTest finds this
            // drawable with the lower-case path and no suffix.
            ajouterFichierAssocie("C:\\Projet\\PHOTO.PNG?E2", R.drawable.photo_59_selector, "");
        }
    }

    public static class Lanceur extends WDAbstractLanceur {
        @Override
        public void init() {
            new Projet().initialiserProjet("ESSAI", "ESSAI", null);
        }

        @Override
        public void run() {
            // run starts the project that init has already initialised.
            WDProjet.getInstance().lancerProjet();
        }
    }

    public static class Activite extends WDActivite {
        @Override
        protected WDFenetre getFenetreActivite() {
            return FENETRE;
        }

        @Override
        protected WDAbstractLanceur getLanceur() {
            return new Lanceur();
        }
    }

    /** Runs the main looper until the condition holds (the runtime's thread posts to it meanwhile). */
    public static void attendre(BooleanSupplier condition) {
        // Polls at most 300 times with 10 ms sleeps, about three seconds; if the condition never
        // holds it returns quietly and the caller's assertions report the failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // One more idle runs anything posted to the main looper during the last round.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the code on the runtime's thread and waits for its end. */
    public static void surEvenement(Runnable code) {
        // The code is posted to the runtime's event thread, and the call waits until that thread
        // reports idle.
        EventThread.post(code);
        attendre(EventThread::isIdle);
    }

    /**
     * Only the static members are used, so no instance is made.
     */
    private Essai() {
    }
}
