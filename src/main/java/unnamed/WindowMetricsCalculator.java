/*
 * Builds window metric snapshots that pair bounds with density. computeMetrics takes an Activity's
 * bounds from BoundsCalculators and asks the given provider for density. currentMetrics and
 * density instead read the current window metrics of a WindowManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculator implements WindowMetricsProvider, WindowMetricsSource {
   /**
    * The class has no fields, so both shared instances behave identically.
    */
   public static final WindowMetricsCalculator ALTERNATE_INSTANCE = new WindowMetricsCalculator();
   public static final WindowMetricsCalculator INSTANCE = new WindowMetricsCalculator();

   public WindowMetricsCalculator() {
   }

   @Override
   public WindowMetricsSnapshot computeMetrics(Activity activity, WindowMetricsProvider densityProvider) {
      Rect bounds = BoundsCalculators.getInstance().currentWindowBounds(activity);
      WindowBounds windowBounds = new WindowBounds(bounds);
      float density = densityProvider.density(activity);
      return new WindowMetricsSnapshot(windowBounds, density);
   }

   @Override
   public WindowMetricsSnapshot currentMetrics(Context context, WindowMetricsProvider densityProvider) {
      WindowManager windowManager;
      // A UI context supplies its own WindowManager; any other context falls back to the
      // application context's.
      if(context.isUiContext()) {
         windowManager = context.getSystemService(WindowManager.class);
      } else {
         windowManager = context.getApplicationContext().getSystemService(WindowManager.class);
      }

      return new WindowMetricsSnapshot(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
   }

   @Override
   public float density(Context context) {
      // Uses the given context's WindowManager directly, without the UI-context check that
      // currentMetrics makes.
      return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
   }
}
