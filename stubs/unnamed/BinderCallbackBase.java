package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for Play Core's service callback base (Play Core is not served here): the Play service calls it with the
 * given transaction code and one Bundle, which onResult gets.
 */
public abstract class BinderCallbackBase extends Binder implements IInterface {
    private final int resultCode;

    protected BinderCallbackBase(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract void onResult(Bundle result);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != resultCode) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        onResult(data.readTypedObject(Bundle.CREATOR));
        return true;
    }
}
