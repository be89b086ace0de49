// Stand-in for the maps SDK class of that name (the SDK cannot be had here): called members only.
package com.google.android.gms.maps;

/** Stand-in: the options of a map view (none are used by the stand-ins). */
public final class GoogleMapOptions {
}
