// Stand-in for the maps SDK class of that name (the SDK cannot be had here): called members only.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: a map without tiles; its markers, its camera (centre and zoom) and the listener told when a marker
 * is dragged (its MapView turns touches into drags).
 */
public final class GoogleMap {

    /** Stand-in: told when a draggable marker is dragged. */
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    final List<Marker> marqueurs = new ArrayList<Marker>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    OnMarkerDragListener ecouteurDrag;
    private final Runnable redessiner;
    private int suivant;

    GoogleMap(Runnable redessiner) {
        this.redessiner = redessiner;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker("m" + suivant++, options, marqueurs);
        marqueurs.add(m);
        redessiner.run();
        return m;
    }

    public void clear() {
        marqueurs.clear();
        redessiner.run();
    }

    public void moveCamera(CameraPosition position) {
        camera = position;
        redessiner.run();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener ecouteur) {
        ecouteurDrag = ecouteur;
    }
}
