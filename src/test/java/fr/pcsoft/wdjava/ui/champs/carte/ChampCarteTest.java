/*
 * Creates a ChampCarte whose deplacementMarqueur callback pushes the marker into a one-slot queue,
 * lays its MapView out at 400×400, adds a marker at a position and centres the map on it. It then
 * feeds down, move and up touch events. The test waits up to five seconds on the queue, so the
 * callback may arrive later or on another thread. The marker received must be the map's first
 * marker, now placed at the map coordinates of the release point.
 */
package fr.pcsoft.wdjava.ui.champs.carte;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.MapView;

import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map control: a marker at a position, dragged by the user, reports its new position to the code. */
@RunWith(RobolectricTestRunner.class)
public class ChampCarteTest {

    private static void toucher(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // The down time equals the event time, and the meta state is 0.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to the platform's pool once it has been dispatched.
        e.recycle();
    }

    @Test
    public void deplacerLeMarqueurLeSignaleAuCode() throws Exception {
        // With capacity 1, add throws IllegalStateException if a second callback arrives before
        // the poll.
        final BlockingQueue<WDMarqueur> deplaces = new ArrayBlockingQueue<WDMarqueur>(1);
        ChampCarte carte = new ChampCarte() {
            @Override
            public void deplacementMarqueur(WDMarqueur m) {
                deplaces.add(m);
            }
        };
        MapView vue = (MapView) carte.getVue(RuntimeEnvironment.getApplication());
        // Measure and layout give the view a size, so screen and map coordinates can be converted;
        // the centre is at (200, 200).
        vue.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        vue.layout(0, 0, 400, 400);
        WDGeoPosition pos = new WDGeoPosition(45.76, 4.83);
        carte.ajouterMarqueur(pos);
        carte.positionnerCarte(pos, false, null);

        // The touch starts next to the centre, where positionnerCarte placed the marker.
        toucher(vue, MotionEvent.ACTION_DOWN, 201, 199);
        toucher(vue, MotionEvent.ACTION_MOVE, 230, 180);
        toucher(vue, MotionEvent.ACTION_UP, 260, 150);

        WDMarqueur m = deplaces.poll(5, TimeUnit.SECONDS);
        assertTrue(m == carte.getMarqueurs().get(0));
        // The new position is the map point under the up event, not under the move event.
        assertEquals(vue.fromScreenLocation(260, 150).longitude, m.position.getLongitude(), 1e-9);
        assertEquals(vue.fromScreenLocation(260, 150).latitude, m.position.getLatitude(), 1e-9);
        // The release point lies right of and above the centre (x 260 > 200, y 150 < 200 with
        // screen y pointing down), so both longitude and latitude grow.
        assertTrue(m.position.getLongitude() > 4.83 && m.position.getLatitude() > 45.76);
    }
}
