/*
 * Handles the show lifecycle of one app-open ad. It sets the shared adShown flag when the ad
 * appears and logs each event through the host's logger if it has one. On dismissal or show
 * failure it hands the shared flags, the pending-ad reference and the finisher to
 * AppOpenLaunchAd.completeShow. The atomic objects are passed in by the caller, so any change made
 * here is visible wherever the same objects are held.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AppOpenAdCallback implements AdShowCallback {
   public final AtomicBoolean adShown;
   public final AppOpenLaunchAd host;
   public final ads_mobile_sdk.bh appOpenAd;
   public final AtomicReference pendingAd;
   public final AtomicBoolean showInFlight;
   public final ShowCompletion finisher;

   public AppOpenAdCallback(
      AtomicBoolean adShown,
      AppOpenLaunchAd host,
      ads_mobile_sdk.bh appOpenAd,
      AtomicReference pendingAd,
      AtomicBoolean showInFlight,
      ShowCompletion finisher
   ) {
      this.adShown = adShown;
      this.host = host;
      this.appOpenAd = appOpenAd;
      this.pendingAd = pendingAd;
      this.showInFlight = showInFlight;
      this.finisher = finisher;
   }

   @Override
   public void onShown() {
      this.adShown.set(true);
      AdEventLogger logger = this.host.eventLogger;
      if (logger != null) {
         logger.logEvent("ad_show", AdFormat.AppOpen, null);
      }
   }

   @Override
   public void onDismissed() {
      AdEventLogger logger = this.host.eventLogger;
      if (logger != null) {
         logger.logDismissed(AdFormat.AppOpen);
      }

      // The ad is destroyed and pendingAd cleared before completeShow runs, and true is passed
      // here where onShowFailed passes false.
      try {
         this.appOpenAd.destroy();
      } catch (Throwable e) {
         // a failing destroy must not stop the launch flow
      }
      AtomicReference pending = this.pendingAd;
      pending.set(null);
      AppOpenLaunchAd.completeShow(this.showInFlight, this.adShown, pending, this.finisher, true);
   }

   /**
    * Revenue events are ignored.
    */
   @Override
   public void onPaidEvent(AdRevenue value) {
   }

   @Override
   public void onShowFailed(AdShowError error) {
      Log.d("MiteFenLaunchAd", "App-open show failed (code " + ErrorCodes.describe(error.code) + ").");
      AdEventLogger logger = this.host.eventLogger;
      if (logger != null) {
         logger.logFailure(AdFormat.AppOpen, "show_failed");
      }

      // Unlike onDismissed, the ad is neither destroyed nor removed from pendingAd before
      // completeShow runs.
      AppOpenLaunchAd.completeShow(this.showInFlight, this.adShown, this.pendingAd, this.finisher, false);
   }
}
