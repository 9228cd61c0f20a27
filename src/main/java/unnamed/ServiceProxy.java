/*
 * Sends calls through an IBinder to a remote interface by writing arguments into a Parcel by hand.
 * Each method writes the interface descriptor token, then its arguments, and performs a
 * synchronous transaction with its own code (2, 3 or 4). It then rethrows any remote exception and
 * reads an int, where nonzero means true. Both parcels are recycled in finally blocks, even when
 * the call fails.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements RemoteCallbackInterface {

    /**
     * Must be set before any call, because every method transacts on it.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final boolean notifyWithExtras(CallbackBinder callback, Uri uri, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteCallbackInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            // Uri and Bundle are written as typed objects, so a null value can be sent.
            data.writeTypedObject(uri, 0);
            data.writeTypedObject(extras, 0);
            data.writeInt(-1);
            binder.transact(4, data, reply, 0);
            // readException must come before reading the result, so that an exception written by
            // the remote side is raised here instead of being taken as the return value.
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean notifyCallback(CallbackBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteCallbackInterface.DESCRIPTOR);
            data.writeStrongInterface(callback);
            binder.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean checkReady() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteCallbackInterface.DESCRIPTOR);
            data.writeLong(0L);
            binder.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
