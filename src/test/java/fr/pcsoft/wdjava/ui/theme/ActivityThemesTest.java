package fr.pcsoft.wdjava.ui.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import fr.pcsoft.wdjava.ui.activite.Essai;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A window with a template gets its light full-screen theme when its activity is made. */
@RunWith(RobolectricTestRunner.class)
public class ActivityThemesTest {

    @Test
    public void theWindowsThemeIsAppliedToItsActivity() {
        Essai.FENETRE.setNomGabarit("FBooking2");
        Activity activite = Robolectric.buildActivity(Essai.Activite.class).setup().get();
        assertEquals(android.R.style.Theme_Holo_Light, (int) shadowOf(activite).callGetThemeResId());
    }
}
