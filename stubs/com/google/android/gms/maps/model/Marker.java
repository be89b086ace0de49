// Stand-in for the maps SDK class of that name (the SDK cannot be had here): called members only.
package com.google.android.gms.maps.model;

/** Stand-in: a marker on a map; removing it takes it off its map's list. */
public final class Marker {

    private final String id;
    private final java.util.List<Marker> liste;
    private LatLng position;
    private final String title;
    private final boolean draggable;

    public Marker(String id, MarkerOptions options, java.util.List<Marker> liste) {
        this.id = id;
        this.liste = liste;
        this.position = options.position;
        this.title = options.title;
        this.draggable = options.draggable;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void remove() {
        liste.remove(this);
    }
}
