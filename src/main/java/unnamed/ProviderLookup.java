/*
 * Finds the installed Google Play services package and reports its package name and its long
 * version code.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ProviderLookup {
    public static final String PLAY_SERVICES = "com.google.android.gms";
    public final Context context;

    public ProviderLookup(Context context) {
        this.context = context;
    }

    public static ProviderLookup forContext(Context context) {
        return new ProviderLookup(context.getApplicationContext());
    }

    /** Throws when Play services is not installed. */
    public PlatformProvider resolve() throws PackageManager.NameNotFoundException {
        // Flags 0 asks for the basic PackageInfo only. A package that is not installed makes this
        // throw NameNotFoundException.
        PackageInfo info = context.getPackageManager().getPackageInfo(PLAY_SERVICES, 0);
        // getLongVersionCode needs API 28 or later and packs the major and minor version codes
        // into one long.
        return new PlatformProvider(info.packageName, info.getLongVersionCode());
    }
}
