package unnamed;

/** The Google Play services package found on the device. */
public final class PlatformProvider {
    public final String packageName;
    public final long versionCode;

    public PlatformProvider(String packageName, long versionCode) {
        this.packageName = packageName;
        this.versionCode = versionCode;
    }
}
