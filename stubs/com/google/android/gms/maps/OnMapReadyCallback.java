// Stand-in for the maps SDK interface of that name (the SDK cannot be had here): called members only.
package com.google.android.gms.maps;

/** Stand-in: told when the map of a MapView can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
