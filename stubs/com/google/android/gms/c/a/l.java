// Stand-in for a maps SDK (Play services) internal class (the SDK cannot be had here): called members only.
package com.google.android.gms.c.a;

import android.os.IBinder;

/** Stand-in: turns a binder into its k delegate (the local one, else a proxy). */
public final class l {

    private l() {
    }

    public static k a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        android.os.IInterface local = binder.queryLocalInterface("k");
        return local instanceof k ? (k) local : new k() {
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
