/*
 * Sets up a test activity on a 400 by 600 dp xhdpi screen and checks the PlatformCompat instance,
 * the screen size, mutable decode options and tablet detection. The qualifiers are then changed
 * midway, so the same instance must follow the new screen.
 */
package fr.pcsoft.wdjava.os.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import fr.pcsoft.wdjava.core.api.ApiFeature;
import fr.pcsoft.wdjava.core.codepage.DeviceInfo;
import fr.pcsoft.wdjava.ui.activite.Essai;
import fr.pcsoft.wdjava.ui.image.DecodeOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PlatformCompatTest {

    /** At API 35 the chain's top link answers: the screen's size in pixels, mutable decoding, the 7" tablet check. */
    @Test
    @Config(qualifiers = "w400dp-h600dp-xhdpi")
    public void theDevicesLevelLinkGivesScreenSizeAndDecodeOptions() {
        // An activity is set up before PlatformCompat is used.
        Robolectric.buildActivity(Essai.Activite.class).setup();
        PlatformCompat compat = PlatformCompat.getInstance();
        assertTrue(compat instanceof ExtendedCompat);
        // xhdpi means two pixels per dp, so 400 by 600 dp gives 800 by 1200 pixels; both values of
        // the flag give the same size here.
        assertEquals(new Point(800, 1200), compat.getScreenSize(false));
        assertEquals(new Point(800, 1200), compat.getScreenSize(true));
        DecodeOptions options = new DecodeOptions();
        options.setMutable();
        assertTrue(options.inMutable);
        assertTrue(DeviceInfo.isApiLevelAtLeast(ApiFeature.EXTENDED));
        // A screen 400 dp wide is not counted as a tablet.
        assertFalse(DeviceInfo.isTablet());
        // At 800 by 1280 dp the same instance must report 1600 by 2560 pixels and a tablet, so
        // neither answer may be kept from the first configuration.
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp-xhdpi");
        assertEquals(new Point(1600, 2560), compat.getScreenSize(false));
        assertTrue(DeviceInfo.isTablet());
    }
}
