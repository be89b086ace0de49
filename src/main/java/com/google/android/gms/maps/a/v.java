/*
 * Receives calls under the ICancelableCallback descriptor and turns transaction code 1 into a()
 * and code 2 into b().
 */
package com.google.android.gms.maps.a;

import android.os.Parcel;

public abstract class v extends com.google.android.gms.c.a.e implements u
{

    public v()
    {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    // Dispatches incoming transaction codes to the callback methods.
    protected final boolean a(int code, Parcel data, Parcel reply)
    {
        switch(code)
        {
        default:
            // Unknown codes return false without writing anything to reply.
            return false;

        case 1:
            a();
            break;

        case 2:
            b();
            break;
        }
        reply.writeNoException();
        return true;
    }
}
