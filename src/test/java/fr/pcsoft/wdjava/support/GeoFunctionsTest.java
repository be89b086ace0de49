/*
 * Each test starts a ServeurGeocodageInverse fed from the adresses.csv test resource, stores its
 * address under GeoFunctions.PARAM_SERVICE_ADRESSE, and grants fine location so that
 * GeoFunctions.recupererPosition can read the shadow LocationManager. A position is turned into a
 * URL by GeoFunctions.getURLGeocodageInverse, that URL is sent with HttpFunctions.sendRequest, and
 * the response body is bound into an address structure built by BindFunctionsTest. The error
 * manager is reset at the end of setup, so getDerniereErreur only reports errors raised during the
 * test itself.
 */
package fr.pcsoft.wdjava.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import fr.pcsoft.wdjava.a.HttpFunctions;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.geo.ServeurGeocodageInverse;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Geolocation: device position → reverse-geocoding request (stand-in server) → nearest address; the error paths. */
@RunWith(RobolectricTestRunner.class)
public class GeoFunctionsTest {

    private ServeurGeocodageInverse serveur;
    private LocationManager lm;

    @Before
    public void demarrer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WDAppManager.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The leading slash resolves the resource from the classpath root.
        serveur = ServeurGeocodageInverse.demarrer(getClass().getResourceAsStream("/adresses.csv"));
        app.getSharedPreferences("parametres", Context.MODE_PRIVATE).edit()
                .putString(GeoFunctions.PARAM_SERVICE_ADRESSE, serveur.getAdresse()).commit();
        WDErreurManager.reset();
    }

    @After
    public void arreter() {
        // This also runs after the test that has already stopped the server, so arreter must
        // accept being called a second time.
        serveur.arreter();
    }

    private WDObjet demanderAdresse(WDGeoPosition pos) {
        // Latitude and longitude are passed as the position's runtime members rather than as Java
        // doubles.
        return HttpFunctions.sendRequest(GeoFunctions.getURLGeocodageInverse(pos.getMembre("Latitude"), pos.getMembre("Longitude")));
    }

    @Test
    public void positionDonneeAdresseLaPlusProche() throws Exception {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(45.7652);
        l.setLongitude(4.8341);
        l.setTime(System.currentTimeMillis());
        // The simulated fix carries the current time, and it becomes what recupererPosition reads.
        shadowOf(lm).simulateLocation(l);

        WDGeoPosition pos = GeoFunctions.recupererPosition();
        // The 1e-9 tolerance means the latitude comes through unchanged.
        assertEquals(45.7652, pos.getMembre("Latitude").getDouble(), 1e-9);
        WDObjet rep = demanderAdresse(pos);
        assertEquals(200, rep.getMembre("CodeEtat").getInt());
        WDObjet adr = BindFunctionsTest.nouvelleAdresse();
        BindFunctions.bindValue(adr, rep.getMembre("Contenu"), 1024);
        // Arrays are 1-based, so element 1 is the first feature, which is expected to be the
        // nearest address.
        WDObjet prop = BindFunctionsTest.element(adr.getMembre("features"), 1).getMembre("properties");
        assertEquals("Place Bellecour", prop.getMembre("street").getString());
        assertEquals("69002", prop.getMembre("postcode").getString());
        assertEquals("1", prop.getMembre("housenumber").getString());
    }

    @Test
    public void sansPositionNiServiceUneErreurEstSignalee() {
        // Every provider is disabled so no position can be obtained.
        for (String f : lm.getAllProviders()) {
            shadowOf(lm).setProviderEnabled(f, false);
        }
        // A missing position gives an invalid WDGeoPosition and a recorded error, not an
        // exception.
        assertFalse(GeoFunctions.recupererPosition().isValide());
        assertNotNull(WDErreurManager.getDerniereErreur());

        WDErreurManager.reset();
        // With the server stopped, the request fails with status 0 and an error recorded in the
        // error manager.
        serveur.arreter();
        WDObjet rep = demanderAdresse(new WDGeoPosition(45.76, 4.83));
        assertEquals(0, rep.getMembre("CodeEtat").getInt());
        assertNotNull(WDErreurManager.getDerniereErreur());
    }
}
