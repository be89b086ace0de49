// Stand-in for the maps SDK class of that name (the SDK cannot be had here): called members only.
package com.google.android.gms.maps.model;

/** Stand-in: a latitude and a longitude in degrees. */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        this.longitude = longitude;
    }
}
