/*
 * Each callback is tied to one request by its counter and key. The controller compares them with
 * its own before touching state, so a load that reset() or a newer request has replaced changes
 * nothing.
 */
package unnamed;

/** Hands a loaded native ad to the controller if its request is still current. */
public final class NativeLoadCallback implements AdLoadListener<ads_mobile_sdk.bu1> {
    public final long counter;
    public final NativeAdController controller;
    public final String key;
    public final AdFormat format;

    public NativeLoadCallback(long counter, NativeAdController controller, String key, AdFormat format) {
        this.counter = counter;
        this.controller = controller;
        this.key = key;
        this.format = format;
    }

    @Override
    public void onAdLoaded(ads_mobile_sdk.bu1 ad) {
        if (!controller.isCurrent(counter, key)) return;
        // The watchdog is cleared first because the timeout task would otherwise still find this
        // request current and overwrite the loaded ad.
        Watchdogs.cancel(controller.timeoutJob);
        controller.timeoutJob = null;
        controller.state.setValue(ad);
        controller.logger.logEvent("ad_loaded", format, null);
    }

    @Override
    public void onAdFailedToLoad(AdLoadFailure error) {
        controller.fail(counter, key, format, "load_failed_" + error.code);
    }
}
