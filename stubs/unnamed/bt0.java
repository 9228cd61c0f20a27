package unnamed;

import android.content.res.AssetManager;
import android.os.Build;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Stand-in for androidx.profileinstaller's DeviceProfileWriter: a is whether the target is writable, d the profile
 * format version this SDK wants (null: none), e the bytes to write, f the target, g the APK name, h the profile read.
 */
public final class bt0 {
    public boolean a;
    public final Object c;
    public final Object d;
    public Object e;
    public final Object f;
    public final Object g;
    public Object h;
    private final Executor executor;

    public bt0(AssetManager assets, Executor executor, xd3 callback, String apkName, File target) {
        this.executor = executor;
        this.c = callback;
        this.g = apkName;
        this.f = target;
        int sdk = Build.VERSION.SDK_INT;
        String version = sdk >= 31 ? "015" : sdk >= 28 ? "010" : sdk == 27 ? "009" : sdk == 26 ? "005" : sdk >= 24 ? "001" : null;
        this.d = version == null ? null : new byte[]{(byte) version.charAt(0), (byte) version.charAt(1), (byte) version.charAt(2), 0};
    }

    public FileInputStream e(AssetManager assets, String name) throws IOException {
        return assets.openFd(name).createInputStream();
    }

    public void f(int code, Object data) {
        executor.execute(() -> ((xd3) c).c(code, data));
    }
}
