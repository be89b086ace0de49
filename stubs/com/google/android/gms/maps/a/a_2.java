// Stand-in for a maps SDK (Play services) internal class (the SDK cannot be had here): called members only.
package com.google.android.gms.maps.a;

/** Stand-in: a maps SDK internal remote interface. */
public interface a_2 extends android.os.IInterface {
}
