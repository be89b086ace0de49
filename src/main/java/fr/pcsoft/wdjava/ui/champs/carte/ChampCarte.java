/*
 * Keeps the map's markers and centre in fields and redraws the whole map from them on the main
 * thread after each change. Adding, removing, clearing or recentring updates the fields, then
 * calls majVue. majVue clears the map and re-adds every marker, recording the drawn Marker objects
 * in vus in list order. When a drag ends, the marker's index in vus finds its WDMarqueur, which
 * takes the new position before the event is posted.
 */
package fr.pcsoft.wdjava.ui.champs.carte;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.pcsoft.wdjava.core.CallbackHandler;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.geo.GeoException;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;
import fr.pcsoft.wdjava.mainthread.EventThread;
import fr.pcsoft.wdjava.mainthread.MainThread;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.ArrayList;
import java.util.List;

/**
 * The map control: its markers and its centre, shown in a MapView (maps SDK). A marker that the user drags takes
 * its new position, then the control's event deplacementMarqueur(marker) runs on the runtime's event thread
 * (the generated control class overrides it).
 */
public class ChampCarte extends WDChamp {

    private final List<WDMarqueur> marqueurs = new ArrayList<WDMarqueur>();
    private WDGeoPosition centre = new WDGeoPosition(46.6, 2.4);
    private float zoom = 15;
    /**
     * Last identifier handed out. It is never reset: with markers "1" to "3", removing "2" and
     * adding again gives "4".
     */
    private int suivant;
    /**
     * Null until getMapAsync delivers the map, so redraws asked for before then draw nothing.
     */
    private GoogleMap carte;
    /**
     * The SDK markers of the last redraw, index for index with the list copied for it, so a
     * dragged marker maps back to its WDMarqueur by position.
     */
    private final List<Marker> vus = new ArrayList<Marker>();

    @Override
    protected View creerVue(Context context) {
        MapView vue = new MapView(context);
        vue.getMapAsync(m -> {
            carte = m;
            m.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                public void onMarkerDragStart(Marker marker) {
                }

                public void onMarkerDrag(Marker marker) {
                }

                public void onMarkerDragEnd(Marker marker) {
                    finDeplacement(marker);
                }
            });
        });
        return vue;
    }

    /** The user's drag has ended: the control's marker takes the position and the event runs. */
    private void finDeplacement(Marker marker) {
        // This is -1 when the last redraw did not draw the marker, and the drag is then ignored.
        int i = vus.indexOf(marker);
        if (i < 0) {
            return;
        }
        final WDMarqueur m = marqueurs.get(i);
        // The position is stored before the event is posted, so deplacementMarqueur reads the
        // dropped position.
        m.position.setValeur(new WDGeoPosition(marker.getPosition().latitude, marker.getPosition().longitude));
        EventThread.post(this, () -> deplacementMarqueur(m));
    }

    /** Event "a marker has been moved by the user" (nothing here; the generated control class overrides it). */
    public void deplacementMarqueur(WDMarqueur marqueur) {
    }

    @Override
    protected void majVue() {
        super.majVue();
        if (vue == null) {
            return;
        }
        // Snapshot taken on the calling thread, because the runnable runs later on the main thread
        // and the list may change meanwhile.
        final List<WDMarqueur> copie = new ArrayList<WDMarqueur>(marqueurs);
        final CameraPosition camera = new CameraPosition(new LatLng(centre.getLatitude(), centre.getLongitude()), zoom);
        MainThread.runOnMainThread(() -> {
            if (carte == null) {
                return;
            }
            carte.clear();
            // Clearing vus with the map keeps it parallel to copie.
            vus.clear();
            for (WDMarqueur m : copie) {
                vus.add(carte.addMarker(new MarkerOptions().position(new LatLng(m.position.getLatitude(), m.position.getLongitude()))
                        .title(m.nom.getString()).draggable(m.deplacable.getBoolean())));
            }
            carte.moveCamera(camera);
        });
    }

    public void ajouterMarqueur(WDGeoPosition position) {
        if (!position.isValide()) {
            throw new GeoException("Position invalide");
        }
        // The position is copied, so later changes to the caller's object do not move the marker.
        ajouterMarqueur(new WDMarqueur(new WDGeoPosition(position.getLatitude(), position.getLongitude())));
    }

    public void ajouterMarqueur(WDMarqueur marqueur) {
        marqueur.identifiant = String.valueOf(++suivant);
        marqueurs.add(marqueur);
        majVue();
    }

    public List<WDMarqueur> getMarqueurs() {
        return marqueurs;
    }

    public void supprimerMarqueurs() {
        marqueurs.clear();
        majVue();
    }

    public void supprimerMarqueur(String identifiant) {
        for (WDMarqueur m : marqueurs) {
            if (m.identifiant.equals(identifiant)) {
                // Returning right after removal ends the loop before the iterator advances again.
                marqueurs.remove(m);
                majVue();
                return;
            }
        }
        throw new GeoException("Marqueur inconnu", identifiant);
    }

    /** Clears the map: no markers, the default centre. */
    public void supprimerTout() {
        marqueurs.clear();
        centre = new WDGeoPosition(46.6, 2.4);
        majVue();
    }

    /** Centres the map on the position (a [GÉOLOCALISATION]), then calls the handler back. */
    public void positionnerCarte(WDObjet position, boolean anime, CallbackHandler rappel) {
        // Anything but a valid geolocation throws before the centre changes.
        WDGeoPosition p = position.checkType(WDGeoPosition.class);
        if (p == null || !p.isValide()) {
            throw new GeoException("Position invalide");
        }
        centre = new WDGeoPosition(p.getLatitude(), p.getLongitude());
        majVue();
        if (rappel != null) {
            // The handler is posted once the redraw has been requested; null means no call back.
            EventThread.post(this, rappel::executer);
        }
    }

    public WDGeoPosition getPositionCentrale() {
        return new WDGeoPosition(centre.getLatitude(), centre.getLongitude());
    }
}
