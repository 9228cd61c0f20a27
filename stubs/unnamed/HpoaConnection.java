package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Stand-in for Play Core's connection to the Play session service (Google Play is not available here): service is set while bound. */
public final class HpoaConnection implements ServiceConnection {
    public Object service;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = new HpoaServiceProxy(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
