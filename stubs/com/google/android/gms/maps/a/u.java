// Stand-in for a maps SDK (Play services) internal class (the SDK cannot be had here): called members only.
package com.google.android.gms.maps.a;

/** Stand-in: the cancelable callback's interface (finished, cancelled). */
public interface u extends android.os.IInterface {
    void a();

    void b();
}
