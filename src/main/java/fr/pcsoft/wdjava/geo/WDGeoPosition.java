/*
 * Wraps an android Location as a script position value, where a null Location stands for the
 * invalid position and makes every coordinate getter answer 0. getMembre serves the named members
 * without regard to case, setValeur copies another position's Location into this one, and
 * getString writes the coordinates with the digits set in the shared GeoCacheManager.
 */
package fr.pcsoft.wdjava.geo;

import android.location.Location;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.geo.cache.GeoCacheManager;

/**
 * A [GÉOLOCALISATION] value: a latitude and a longitude in degrees (with altitude and time when the device gave
 * them), or no position (invalid). Members: Latitude, Longitude, Altitude, Valide.
 */
public class WDGeoPosition extends WDObjet {

    private Location position;

    public WDGeoPosition(Location position) {
        this.position = position;
    }

    public WDGeoPosition(double latitude, double longitude) {
        this(creer(latitude, longitude));
    }

    /**
     * Builds a Location with an empty provider name and only latitude and longitude set, so its
     * altitude and time keep the Location defaults.
     */
    static Location creer(double latitude, double longitude) {
        Location l = new Location("");
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        return l;
    }

    public boolean isValide() {
        return position != null;
    }

    public Location getPosition() {
        return position;
    }

    public double getLatitude() {
        return position != null ? position.getLatitude() : 0;
    }

    public double getLongitude() {
        return position != null ? position.getLongitude() : 0;
    }

    @Override
    public WDObjet getMembre(String nom) {
        if (nom.equalsIgnoreCase("Latitude")) {
            return new WDReel(getLatitude());
        } else if (nom.equalsIgnoreCase("Longitude")) {
            return new WDReel(getLongitude());
        } else if (nom.equalsIgnoreCase("Altitude")) {
            return new WDReel(position != null ? position.getAltitude() : 0);
        } else if (nom.equalsIgnoreCase("Valide")) {
            return new WDBooleen(isValide());
        }
        // An unknown member name answers null.
        return null;
    }

    @Override
    public void setValeur(WDObjet valeur) {
        WDGeoPosition p = valeur.checkType(WDGeoPosition.class);
        // The Location is copied so that later changes to the source position do not reach this
        // one; a null from checkType or an invalid source makes this position invalid.
        position = p != null && p.position != null ? new Location(p.position) : null;
    }

    @Override
    public String getString() {
        GeoCacheManager g = GeoCacheManager.getInstance();
        // With 6 decimal digits, (48.8566, 2.3522) gives "48.856600;2.352200"; an invalid position
        // gives "".
        return isValide() ? g.formater(getLatitude()) + ";" + g.formater(getLongitude()) : "";
    }
}
