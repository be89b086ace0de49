// Stand-in for the maps SDK class of that name (the SDK cannot be had here): called members only.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in: where the camera looks (target) and its zoom level; read from a parcel by CREATOR. */
public final class CameraPosition {

    public static final Parcelable.Creator<CameraPosition> CREATOR = new Parcelable.Creator<CameraPosition>() {
        public CameraPosition createFromParcel(Parcel p) {
            return new CameraPosition(new LatLng(p.readDouble(), p.readDouble()), p.readFloat());
        }

        public CameraPosition[] newArray(int n) {
            return new CameraPosition[n];
        }
    };

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
