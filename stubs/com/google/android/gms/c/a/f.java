// Stand-in for a maps SDK (Play services) internal class (the SDK cannot be had here): called members only.
package com.google.android.gms.c.a;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in: parcel helpers (a flag then the parcelable; a binder; a boolean as an int). */
public final class f {

    private f() {
    }

    public static void a(Parcel p, Parcelable v) {
        if (v == null) {
            p.writeInt(0);
        } else {
            p.writeInt(1);
            v.writeToParcel(p, 0);
        }
    }

    public static void a(Parcel p, IInterface v) {
        p.writeStrongBinder(v != null ? v.asBinder() : null);
    }

    /** Objects that the stand-ins do not parcel are written as absent. */
    public static void a(Parcel p, Object v) {
        p.writeInt(0);
    }

    public static void a(Parcel p, boolean v) {
        p.writeInt(v ? 1 : 0);
    }

    public static <T> T a(Parcel p, Parcelable.Creator<T> creator) {
        return p.readInt() == 0 ? null : creator.createFromParcel(p);
    }
}
