/*
 * Static wrappers that forward directly to WebView Safe Browsing calls and to one AutofillManager
 * visibility notification.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;

public abstract class WebViewSafeBrowsingCompat {
    public static Uri getPrivacyPolicyUrl() {
        return WebView.getSafeBrowsingPrivacyPolicyUrl();
    }

    public static void notifyVisibilityChanged(View view, AutofillManager manager, int virtualId, boolean visible) {
        // Reports a visibility change for a virtual child, identified by virtualId, within the
        // given view.
        manager.notifyViewVisibilityChanged(view, virtualId, visible);
    }

    public static void setSafeBrowsingWhitelist(ArrayList list, ValueCallback callback) {
        // The platform call takes the hosts exempt from Safe Browsing checks and reports through
        // the callback whether the list was applied.
        WebView.setSafeBrowsingWhitelist(list, callback);
    }

    public static void startSafeBrowsing(Context context, ValueCallback callback) {
        WebView.startSafeBrowsing(context, callback);
    }
}
