// Stand-in for a maps SDK (Play services) internal class (the SDK cannot be had here): called members only.
package com.google.android.gms.c.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in: base of the binder proxies; sends a transaction with the interface token to the remote binder. */
public abstract class a_2 implements IInterface {

    private final IBinder binder;
    private final String descripteur;

    protected a_2(IBinder binder, String descripteur) {
        this.binder = binder;
        this.descripteur = descripteur;
    }

    public IBinder asBinder() {
        return binder;
    }

    /** A parcel holding the interface token. */
    protected final Parcel e_() {
        Parcel p = Parcel.obtain();
        p.writeInterfaceToken(descripteur);
        return p;
    }

    /** A call that answers: the reply parcel, its exception read. */
    protected final Parcel a(int code, Parcel donnees) throws RemoteException {
        Parcel reponse = Parcel.obtain();
        try {
            binder.transact(code, donnees, reponse, 0);
            reponse.readException();
            return reponse;
        } catch (RuntimeException e) {
            reponse.recycle();
            throw e;
        } finally {
            donnees.recycle();
        }
    }

    /** A call whose reply is not read; a remote failure is thrown unchecked. */
    protected final void b(int code, Parcel donnees) {
        try {
            a(code, donnees).recycle();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
