/*
 * Drives the report's geolocation button and the map plane against stubbed platform services. The
 * first test serves reverse geocoding from a local server fed by a CSV resource and simulates a
 * GPS fix. It then checks the address fill, the failure once the server is stopped, and the
 * failure once no provider is enabled. The second test sets coordinates on the report, opens the
 * map, drags its marker with synthetic touches, and checks that the update button copies the new
 * position back.
 */
package com.fendenex.dao.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.geo.ServeurGeocodageInverse;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.support.GeoFunctions;
import fr.pcsoft.wdjava.support.MapFunctions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeolocationTest {

    @Test
    public void theDevicePositionGivesTheNearestAddressAndAServiceOrPositionErrorLeavesTheFields() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server's address goes into the parametres preferences under
        // GeoFunctions.PARAM_SERVICE_ADRESSE; commit writes it synchronously, before the app
        // launches.
        ServeurGeocodageInverse serveur = ServeurGeocodageInverse.demarrer(getClass().getResourceAsStream("/adresses.csv"));
        app.getSharedPreferences("parametres", Context.MODE_PRIVATE).edit()
                .putString(GeoFunctions.PARAM_SERVICE_ADRESSE, serveur.getAdresse()).commit();
        // The permission and the simulated fix must be in place before the button is tapped;
        // simulateLocation makes this fix the GPS provider's location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(45.7652);
        l.setLongitude(4.8341);
        l.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(l);
        Appli.lancer();
        Appli.menu(2);
        GWDFFEN_menu$GWDONG_visite v = Appli.fen.mWD_ONG_visite;
        // The finally stops the server even when the click fails, and the next part relies on the
        // server being gone.
        try {
            Appli.clic(v.mWD_BTN_geolocaliser);
        } finally {
            serveur.arreter();
        }
        assertEquals(45.7652, v.mWD_SAI_Latitude.getDouble(), 1e-9);
        assertEquals(4.8341, v.mWD_SAI_Longitude.getDouble(), 1e-9);
        // The expected street number, street, postcode and town are the address the CSV resource
        // gives for this point.
        assertEquals("1", v.mWD_SAI_Lnum.getString());
        assertEquals("Place Bellecour", v.mWD_SAI_Lvoi.getString());
        assertEquals("69002", v.mWD_SAI_Lcod.getString());
        assertEquals("Lyon", v.mWD_SAI_Lcom.getString());

        // the service gone: the address stays, a message says so
        Appli.evenement(() -> v.mWD_SAI_Lvoi.setValeur("Rue A"));
        // The server is stopped now, so the lookup fails; the street was set to a known value just
        // before, so an overwrite would show.
        Appli.clic(v.mWD_BTN_geolocaliser);
        assertEquals("Rue A", v.mWD_SAI_Lvoi.getString());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Service d'adresse indisponible"));

        // no position: the fields stay, a message says so
        for (String fournisseur : lm.getAllProviders()) {
            shadowOf(lm).setProviderEnabled(fournisseur, false);
        }
        // Every provider is now disabled, so the app gets no position; the latitude is cleared so
        // that any fill would show.
        Appli.evenement(() -> v.mWD_SAI_Latitude.setValeur(""));
        Appli.clic(v.mWD_BTN_geolocaliser);
        assertEquals("", v.mWD_SAI_Latitude.getString());
        assertEquals("Position indisponible", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMapShowsTheReportsMarkerAndAMovedMarkerUpdatesTheCoordinates() throws Exception {
        Appli.lancer();
        GWDFFEN_menu f = Appli.fen;
        Appli.menu(2);
        Appli.evenement(() -> {
            // Setting the coordinates on the report pane places the marker before the map plane,
            // 8, opens from menu row 4.
            f.mWD_ONG_visite.mWD_SAI_Latitude.setValeur(45.76);
            f.mWD_ONG_visite.mWD_SAI_Longitude.setValeur(4.83);
        });
        Appli.menu(4);
        assertEquals(8, f.getPlan());
        WDMarqueur m = f.mWD_CARTE_position.getMarqueurs().get(0);
        assertEquals(45.76, m.position.getLatitude(), 1e-9);
        // The update button stays hidden until the marker moves.
        assertFalse(f.mWD_BTN_MAJCOORD.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());

        // the user drags the marker from the centre: the control's event shows BTN_MAJCOORD
        MapView vue = (MapView) f.mWD_CARTE_position.getVue(Appli.activite);
        // A fixed 400 by 400 layout gives the map a known size, so screen points map to positions
        // and the centre is 200,200.
        vue.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        vue.layout(0, 0, 400, 400);
        // Centring on the marker puts it at the centre, where the drag begins.
        Appli.evenement(f.mWD_CARTE_position, () -> MapFunctions.centrerSur(f.mWD_CARTE_position, m.position));
        // The position under the drop point, read while the map is still centred on the start.
        LatLng fin = vue.fromScreenLocation(260, 150);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[][] points = {{200, 200}, {230, 180}, {260, 150}};
        // Down at the centre, one move, then up at 260,150: right of and above the start, so both
        // longitude and latitude grow, as the last assertion requires.
        for (int i = 0; i < 3; i++) {
            MotionEvent e = MotionEvent.obtain(0, 0, actions[i], points[i][0], points[i][1], 0);
            vue.dispatchTouchEvent(e);
            e.recycle();
        }
        // Waits for the events the drag posted to the runtime's thread.
        Appli.attendre();
        assertTrue(f.mWD_BTN_MAJCOORD.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
        Appli.clic(f.mWD_BTN_MAJCOORD);
        assertEquals(fin.latitude, f.mWD_ONG_visite.mWD_SAI_Latitude.getDouble(), 1e-9);
        assertEquals(fin.longitude, f.mWD_ONG_visite.mWD_SAI_Longitude.getDouble(), 1e-9);
        assertTrue(fin.latitude > 45.76 && fin.longitude > 4.83);
    }
}
