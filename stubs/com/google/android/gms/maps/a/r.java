// Stand-in for a maps SDK (Play services) internal class (the SDK cannot be had here): called members only.
package com.google.android.gms.maps.a;

import android.os.IBinder;

/** Stand-in: the IUiSettingsDelegate proxy. */
final class r extends com.google.android.gms.c.a.a_2 implements f {

    r(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }
}
