// Stand-in for a maps SDK (Play services) internal class (the SDK cannot be had here): called members only.
package com.google.android.gms.c.a;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in: base of the binder stubs; a transaction goes to a(code, data, reply) after its token is checked. */
public abstract class e extends Binder implements IInterface {

    protected e(String descripteur) {
        attachInterface(this, descripteur);
    }

    public android.os.IBinder asBinder() {
        return this;
    }

    protected abstract boolean a(int code, Parcel donnees, Parcel reponse) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel donnees, Parcel reponse, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, donnees, reponse, flags);
        }
        donnees.enforceInterface(getInterfaceDescriptor());
        return a(code, donnees, reponse);
    }
}
