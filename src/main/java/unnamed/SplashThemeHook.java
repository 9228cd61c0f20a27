/*
 * Moves a MainActivity off its splash theme onto the theme named by the postSplashScreenTheme
 * attribute, then watches the window's decor view for hierarchy changes.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.mitefen.aifaceagingandchanger.MainActivity;
import com.mitefen.aifaceagingandchanger.R;

public final class SplashThemeHook extends ActivityHook {
   public final HierarchyChangeListener hierarchyListener;

   public SplashThemeHook(MainActivity host) {
      super(host);
      this.hierarchyListener = new HierarchyChangeListener(this, host);
   }

   @Override
   public final void switchToMainTheme() {
      MainActivity host = (MainActivity) this.activity;
      Resources.Theme theme = host.getTheme();
      TypedValue outValue = new TypedValue();
      // Passing true makes resolveAttribute follow references, so resourceId holds the final theme
      // id.
      boolean resolved = theme.resolveAttribute(R.attr.postSplashScreenTheme, outValue, true);
      if (resolved) {
         int themeResId = outValue.resourceId;
         // An id of 0 means no theme was resolved, so the current theme is kept.
         if (themeResId != 0) {
            host.setTheme(themeResId);
         }
      }
      // The decor view is cast to ViewGroup because only a ViewGroup takes a hierarchy listener;
      // that listener is created once in the constructor.
      View decorView = host.getWindow().getDecorView();
      ((ViewGroup)decorView).setOnHierarchyChangeListener(this.hierarchyListener);
   }
}
