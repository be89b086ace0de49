/*
 * Builds Essai.Activite with Robolectric and waits until the project has started and plane 0's
 * view exists. It then checks resource lookup by design-time path and which controls are shown for
 * each plane. The window's plane and caption are changed on the runtime's event thread, after
 * which the visible controls and the activity title must follow. The plane 0 control stays visible
 * in both states, while plan1 and plan2 swap between VISIBLE and GONE.
 */
package fr.pcsoft.wdjava.ui.activite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.fendenex.dao.R;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.mainthread.EventThread;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDActiviteTest {

    private static int visibilite(Essai.Champ champ) {
        return champ.getVue().getVisibility();
    }

    @Test
    public void theActivityStartsTheProjectAndShowsTheControlsOfTheCurrentPlane() {
        Essai.Activite activite = Robolectric.buildActivity(Essai.Activite.class).setup().get();
        Essai.Fenetre f = Essai.FENETRE;
        // Both conditions are needed, because the project starts on the event thread and the views
        // appear only afterwards.
        Essai.attendre(() -> EventThread.isIdle() && f.plan0.getVue() != null);

        // the project's resources are found by their design-time path, without case or options
        assertEquals(R.drawable.photo_59_selector, WDProjet.getInstance().getIdRessource("c:\\projet\\photo.png"));
        // A path that was never registered gives 0.
        assertEquals(0, WDProjet.getInstance().getIdRessource("c:\\projet\\autre.png"));
        // A non-null parent means the view was added to the activity's layout.
        assertTrue(f.plan0.getVue().getParent() != null);
        assertEquals(View.VISIBLE, visibilite(f.plan0));
        assertEquals(View.VISIBLE, visibilite(f.plan1));
        assertEquals(View.GONE, visibilite(f.plan2));

        // The properties are changed on the runtime's thread; the checks below run only after that
        // thread is idle.
        Essai.surEvenement(() -> {
            f.setProp(EWDPropriete.PROP_PLAN, 2);
            f.setProp(EWDPropriete.PROP_LIBELLE, "Constat");
        });
        assertEquals(View.VISIBLE, visibilite(f.plan0));
        assertEquals(View.GONE, visibilite(f.plan1));
        assertEquals(View.VISIBLE, visibilite(f.plan2));
        assertEquals("Constat", activite.getTitle().toString());
    }
}
