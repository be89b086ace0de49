// Stand-in for a maps SDK (Play services) internal class (the SDK cannot be had here): called members only.
package com.google.android.gms.b;

import android.os.IBinder;

/** Stand-in: turns a binder into its wrapper (the local one, else a proxy). */
public final class d {

    private d() {
    }

    public static c a(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        android.os.IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof c ? (c) local : new c() {
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
