/*
 * One shared instance holds the formatting digits and the list of positions that
 * getPositionCourante has found; its synchronized methods and block guard these.
 * getPositionCourante takes the newest last known fix of the enabled providers, and only when
 * there is none waits, through attendrePosition, up to ten seconds for a fresh one. findPosition
 * parses a position from text, and formater writes a coordinate for WDGeoPosition.getString.
 */
package fr.pcsoft.wdjava.geo.cache;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.geo.GeoException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The device's positions: asks android.location.LocationManager for the current position (the newest last
 * known fix of the enabled providers, else waits for one), keeps the positions got (the cache), reads a position
 * written in a text, and writes coordinates with the digits set.
 */
public final class GeoCacheManager {

    private static final GeoCacheManager instance = new GeoCacheManager();
    private static final long ATTENTE_MS = 10000;

    private final List<Location> positions = new ArrayList<Location>();
    private int decimales = 6;
    private int decimalesSexagesimales = 0;

    private GeoCacheManager() {
    }

    public static GeoCacheManager getInstance() {
        return instance;
    }

    /** Digits of the decimal degrees, and of the seconds when written in degrees, minutes and seconds (0: decimal). */
    public synchronized void setCoordinates(int decimales, int decimalesSexagesimales) {
        // Negative digit counts are refused before either field changes, so the old settings stay.
        if (decimales < 0 || decimalesSexagesimales < 0) {
            throw new GeoException("Nombre de décimales invalide", decimales + ", " + decimalesSexagesimales);
        }
        this.decimales = decimales;
        this.decimalesSexagesimales = decimalesSexagesimales;
    }

    /** A coordinate written with the digits set. */
    public synchronized String formater(double degres) {
        if (decimalesSexagesimales == 0) {
            return String.format(Locale.ROOT, "%." + decimales + "f", degres);
        }
        // The parts are taken from the absolute value and the sign is written once in front:
        // -48.8566 with 2 digits gives d=48, 0.8566·60=51.396 so m=51, s=0.396·60=23.76, written
        // "-48°51'23.76"".
        double a = Math.abs(degres);
        int d = (int) a;
        int m = (int) ((a - d) * 60);
        double s = ((a - d) * 60 - m) * 60;
        return String.format(Locale.ROOT, "%s%d°%d'%." + decimalesSexagesimales + "f\"", degres < 0 ? "-" : "", d, m, s);
    }

    public synchronized int getCount() {
        return positions.size();
    }

    public synchronized void clearCache() {
        positions.clear();
    }

    /** The position written in the text as "latitude<delimiter>longitude" (default delimiters ";," and blanks). */
    public Location findPosition(String texte, String delimiteurs) {
        String d = delimiteurs == null || delimiteurs.isEmpty() ? ";, \t" : delimiteurs;
        // StringTokenizer skips empty tokens, so "48.85; 2.35" gives exactly two tokens.
        java.util.StringTokenizer parties = new java.util.StringTokenizer(texte, d);
        try {
            double lat = Double.parseDouble(parties.nextToken().trim());
            double lon = Double.parseDouble(parties.nextToken().trim());
            // Exactly two numbers within ±90 and ±180 are accepted; "91;0" or "1;2;3" fail, and a
            // missing token or non-number fails through the RuntimeException catch, each as a
            // GeoException.
            if (parties.hasMoreTokens() || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
                throw new NumberFormatException(texte);
            }
            Location l = new Location("");
            l.setLatitude(lat);
            l.setLongitude(lon);
            return l;
        } catch (RuntimeException e) {
            throw new GeoException("Position invalide", texte);
        }
    }

    /** The device's current position; a GeoException when no enabled provider gives one. */
    public Location getPositionCourante() {
        LocationManager lm = (LocationManager) WDAppManager.getContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> fournisseurs;
        try {
            fournisseurs = lm.getProviders(true);
            Location meilleure = null;
            for (String f : fournisseurs) {
                Location l = lm.getLastKnownLocation(f);
                // The newest fix by its time wins across providers.
                if (l != null && (meilleure == null || l.getTime() > meilleure.getTime())) {
                    meilleure = l;
                }
            }
            if (meilleure == null && !fournisseurs.isEmpty()) {
                // The GPS provider is preferred for the wait when enabled, else the first enabled
                // one.
                meilleure = attendrePosition(lm, fournisseurs.contains(LocationManager.GPS_PROVIDER)
                        ? LocationManager.GPS_PROVIDER : fournisseurs.get(0));
            }
            if (meilleure == null) {
                throw new GeoException("Position indisponible", fournisseurs.isEmpty() ? "Aucun fournisseur de position actif" : "Aucune position reçue");
            }
            // Only the cache update is locked, so the wait above does not block the other
            // synchronized methods.
            synchronized (this) {
                positions.add(meilleure);
            }
            return meilleure;
        } catch (SecurityException e) {
            throw new GeoException("Position indisponible", e.getMessage());
        }
    }

    private static Location attendrePosition(LocationManager lm, String fournisseur) {
        // The one-element array carries the fix out of the listener; it stays null when none
        // arrives in time.
        final Location[] recue = new Location[1];
        final CountDownLatch latch = new CountDownLatch(1);
        LocationListener ecouteur = new LocationListener() {
            public void onLocationChanged(Location l) {
                recue[0] = l;
                latch.countDown();
            }

            public void onStatusChanged(String p, int s, Bundle b) {
            }

            public void onProviderEnabled(String p) {
            }

            public void onProviderDisabled(String p) {
            }
        };
        lm.requestLocationUpdates(fournisseur, 0, 0, ecouteur, Looper.getMainLooper());
        try {
            // Returns after the first fix or after ten seconds, whichever comes first.
            latch.await(ATTENTE_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see it.
            Thread.currentThread().interrupt();
        } finally {
            // The listener is removed whether or not a fix came.
            lm.removeUpdates(ecouteur);
        }
        return recue[0];
    }
}
