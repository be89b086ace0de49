/*
 * Declares four operations, three of them returning delegates or handles, which x carries out as
 * remote calls.
 */
package com.google.android.gms.maps.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface w
    extends IInterface
{

    public abstract e a(com.google.android.gms.b.c wrapper, GoogleMapOptions googlemapoptions)
        throws RemoteException;

    public abstract void a(com.google.android.gms.b.c wrapper, int i);

    public abstract com.google.android.gms.c.a.h b()
        throws RemoteException;

    public abstract a_2 d_()
        throws RemoteException;
}
