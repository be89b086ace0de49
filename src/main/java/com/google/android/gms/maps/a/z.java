/*
 * Proxy for the IMapViewDelegate descriptor, the delegate type x returns. Most calls are one-way
 * sends with codes 2 to 6 and 9.
 */
package com.google.android.gms.maps.a;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class z extends com.google.android.gms.c.a.a_2
    implements e
{

    z(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    public void a()
    {
        b(3, e_());
    }

    public void a(Bundle bundle)
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, bundle);
        b(2, parcel);
    }

    public void a(m callback)
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, callback);
        b(9, parcel);
    }

    public void b()
    {
        b(4, e_());
    }

    /**
     * Fills the caller's bundle in place. The reply starts with an int, and only a non-zero value
     * makes readFromParcel copy data into bundle; otherwise bundle is left unchanged.
     */
    public void b(Bundle bundle)
        throws RemoteException
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, bundle);
        Parcel reply = a(7, parcel);
        if(reply.readInt() != 0)
            bundle.readFromParcel(reply);
        reply.recycle();
    }

    public void c()
    {
        b(5, e_());
    }

    public void d()
    {
        b(6, e_());
    }

    /**
     * Uses code 8; the wrapper comes from the reply's strong binder through d.a.
     */
    public com.google.android.gms.b.c e()
        throws RemoteException
    {
        Parcel reply = a(8, e_());
        com.google.android.gms.b.c wrapper = com.google.android.gms.b.d.a(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
