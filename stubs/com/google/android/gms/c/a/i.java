// Stand-in for a maps SDK (Play services) internal class (the SDK cannot be had here): called members only.
package com.google.android.gms.c.a;

import android.os.IBinder;

/** Stand-in: turns a binder into its h delegate (the local one, else a proxy). */
public final class i {

    private i() {
    }

    public static h a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        android.os.IInterface local = binder.queryLocalInterface("h");
        return local instanceof h ? (h) local : new h() {
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
