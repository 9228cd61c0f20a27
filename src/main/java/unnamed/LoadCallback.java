package unnamed;

/** Told when the app-open ad's load is done. */
public interface LoadCallback {
    void onLoadDone(AppOpenLaunchAd loader);
}
