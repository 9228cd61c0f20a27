/*
 * Runnable that performs one binder call on the client's currently bound service, chosen by
 * operation. Operation 0 sends the extras bundle with transaction code 2, and any other value
 * sends it with code 3; the log messages name these show and endSession. A missing service skips
 * the call. A RemoteException is logged under "HpoaClientImpl" and not rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;

public final class HpoaSessionRunnable implements Runnable {
    public final int operation;
    public final HpoaClient serviceHolder;
    public final Bundle extras;

    public HpoaSessionRunnable(HpoaClient client, Bundle bundle, int operation) {
        this.operation = operation;
        this.serviceHolder = client;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        int operation = this.operation;
        Bundle bundle = this.extras;
        HpoaClient client = this.serviceHolder;
        // Only 0 is matched explicitly; every other operation value takes the default branch.
        switch (operation) {
            case 0:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    HpoaConnection connection = client.connection;
                    if (connection == null) {
                        // A null connection raises NullPointerException, which the RemoteException
                        // handler does not catch.
                        throw null;
                    }
                    HpoaService service = (HpoaService) connection.service;
                    // No bound service yet, so the call is skipped without logging.
                    if (service != null) {
                        zza proxy = (HpoaServiceProxy) service;
                        // A parcel from the proxy receives the bundle via zzc.zzc and is sent with
                        // transaction code 2.
                        Parcel parcel = proxy.zza();
                        zzc.zzc(parcel, bundle);
                        proxy.zzb(2, parcel);
                    }
                } catch (RemoteException e) {
                    Log.e("HpoaClientImpl", "Failed to call hpoaService.show", e);
                }
                return;
            default:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    HpoaConnection connection = client.connection;
                    if (connection == null) {
                        throw null;
                    }
                    HpoaService service = (HpoaService) connection.service;
                    if (service != null) {
                        zza proxy = (HpoaServiceProxy) service;
                        // Same parcel steps as operation 0, but sent with transaction code 3.
                        Parcel parcel = proxy.zza();
                        zzc.zzc(parcel, bundle);
                        proxy.zzb(3, parcel);
                    }
                } catch (RemoteException e) {
                    Log.e("HpoaClientImpl", "Failed to call hpoaService.endSession", e);
                }
                return;
        }
    }
}
