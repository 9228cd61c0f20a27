package unnamed;

import androidx.core.app.NotificationManagerCompat;

/** The studio screen's bridge to its view model; refresh re-reads whether notifications are allowed. */
public final class BridgeViewModel {
    public final GalleryViewModel controller;
    public boolean notificationsAllowed;

    public BridgeViewModel(GalleryViewModel controller) {
        this.controller = controller;
        refresh();
    }

    public void refresh() {
        notificationsAllowed = NotificationManagerCompat.from(controller.exporter.appContext).areNotificationsEnabled();
    }
}
