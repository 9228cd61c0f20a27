package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

import com.mitefen.aifaceagingandchanger.MainActivity;

/** Watches the decor view until the system adds its splash screen view, then stops watching. */
public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    private final MainActivity host;

    public HierarchyChangeListener(SplashThemeHook hook, MainActivity host) {
        this.host = host;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof SplashScreenView) {
            ((ViewGroup) host.getWindow().getDecorView()).setOnHierarchyChangeListener(null);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
