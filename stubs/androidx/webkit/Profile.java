// Stand-in for androidx.webkit's Profile (WebView, not served here): URL prefetches are not fetched.
package androidx.webkit;

import android.os.CancellationSignal;
import java.util.concurrent.Executor;

public final class Profile {
    public void prefetchUrlAsync(String url, CancellationSignal cancellationSignal, Executor executor, Object callback) {}
}
