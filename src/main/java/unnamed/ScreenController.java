package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Ties the studio's view model to the activity on screen while the studio screen is shown. */
public final class ScreenController {
    public final GalleryViewModel session;

    public ScreenController(GalleryViewModel session) {
        this.session = session;
    }

    public void attach(Activity activity) {
        session.setCachedActivityRef(new WeakReference<>(activity));
    }
}
