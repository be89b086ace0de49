package com.google.android.gms.maps.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Proxy for the IGoogleMapDelegate descriptor that implements b. Every method packs its arguments
 * into a Parcel and sends one transaction whose integer code alone tells the operations apart.
 * Methods that return a value call a, read the reply and recycle it. Setters call b and read
 * nothing back.
 */
public final class y extends com.google.android.gms.c.a.a_2
    implements b
{

    y(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    /**
     * Uses code 11. The returned binder is passed to l.a, and the reply is recycled only after
     * that read.
     */
    public com.google.android.gms.c.a.k a(MarkerOptions markeroptions)
        throws RemoteException
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, markeroptions);
        Parcel reply = a(11, parcel);
        com.google.android.gms.c.a.k marker = com.google.android.gms.c.a.l.a(reply.readStrongBinder());
        reply.recycle();
        return marker;
    }

    public CameraPosition a()
        throws RemoteException
    {
        // Code 1 carries no arguments; the camera position is read from the reply with
        // CameraPosition.CREATOR before the reply is recycled.
        Parcel reply = a(1, e_());
        CameraPosition cameraposition = com.google.android.gms.c.a.f.a(reply, CameraPosition.CREATOR);
        reply.recycle();
        return cameraposition;
    }

    public void a(int i)
    {
        Parcel parcel = e_();
        parcel.writeInt(i);
        b(16, parcel);
    }

    public void a(com.google.android.gms.b.c wrapper)
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, wrapper);
        b(4, parcel);
    }

    /**
     * callback is a u, the interface v implements, so a v subclass can be passed here.
     */
    public void a(com.google.android.gms.b.c wrapper, u callback)
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, wrapper);
        com.google.android.gms.c.a.f.a(parcel, callback);
        b(6, parcel);
    }

    /**
     * The listener setters use codes 27, 24, 29 and 30 and differ only in the listener type they
     * accept.
     */
    public void a(aa listener)
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, listener);
        b(27, parcel);
    }

    public void a(c listener)
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, listener);
        b(24, parcel);
    }

    public void a(k listener)
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, listener);
        b(29, parcel);
    }

    public void a(o listener)
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, listener);
        b(30, parcel);
    }

    public void a(boolean flag)
    {
        Parcel parcel = e_();
        com.google.android.gms.c.a.f.a(parcel, flag);
        b(18, parcel);
    }

    /**
     * Uses code 25. A null binder yields null, a local f is used directly, and any other binder is
     * wrapped in r.
     */
    public f b()
        throws RemoteException
    {
        Parcel reply = a(25, e_());
        IBinder binder = reply.readStrongBinder();
        f delegate;
        if(binder == null)
        {
            delegate = null;
        } else
        {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            delegate = localInterface instanceof f ? (f)localInterface : new r(binder);
        }
        reply.recycle();
        return delegate;
    }
}
