/*
 * Implements w by sending each call as a numbered Parcel transaction under the ICreator
 * descriptor. Methods that need an answer read it from the reply Parcel and turn a returned binder
 * into a local interface or a proxy. They recycle the reply before returning.
 */
package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class x extends com.google.android.gms.c.a.a_2
    implements w 
{

    x(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.maps.internal.ICreator");
    }

    public e a(com.google.android.gms.b.c wrapper, GoogleMapOptions googlemapoptions)
        throws RemoteException
    {
        e delegate;
        Parcel parcel;
        Parcel reply;
        parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, wrapper);
        com.google.android.gms.c.a.f.a(parcel, googlemapoptions);
        reply = a(3, parcel);
        IBinder binder = reply.readStrongBinder();
        // A null binder in the reply gives a null delegate rather than a proxy.
        if(binder == null)
        {
            delegate = null;
        } else
        {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapViewDelegate");
            // An object in the same process that already implements e is used as is; otherwise the
            // binder is wrapped in a z proxy.
            delegate = localInterface instanceof e ? (e)localInterface : new z(binder);
        }
        reply.recycle();
        return delegate;
    }

    /**
     * Sent through b rather than a, so this method reads no reply and recycles nothing.
     */
    public void a(com.google.android.gms.b.c wrapper, int i)
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, wrapper);
        parcel.writeInt(i);
        b(6, parcel);
    }

    public com.google.android.gms.c.a.h b()
        throws RemoteException
    {
        Parcel parcel = e_();
        Parcel reply = a(5, parcel);
        com.google.android.gms.c.a.h result = com.google.android.gms.c.a.i.a(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public a_2 d_()
        throws RemoteException
    {
        // Same null check and wrapping as the map view case, with q used for binders not found
        // locally.
        Parcel reply = a(4, e_());
        IBinder binder = reply.readStrongBinder();
        a_2 delegate;
        if(binder == null)
        {
            delegate = null;
        } else
        {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            delegate = localInterface instanceof a_2 ? (a_2)localInterface : new q(binder);
        }
        reply.recycle();
        return delegate;
    }
}
