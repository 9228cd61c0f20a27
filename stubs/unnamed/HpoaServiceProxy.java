package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.playcore_hsdp.zza;

/** Stand-in for Play Core's proxy of the Play session service (Google Play is not available here). */
public final class HpoaServiceProxy extends zza implements HpoaService {
    public HpoaServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
