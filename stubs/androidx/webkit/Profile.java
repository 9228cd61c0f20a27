// Stand-in for androidx.webkit's Profile (WebView, not served here): URL prefetches are recorded, not fetched.
package androidx.webkit;

import android.os.CancellationSignal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Profile {
    public final List<String> prefetchedUrls = new ArrayList<>();

    public void prefetchUrlAsync(String url, CancellationSignal cancellationSignal, Executor executor, Object callback) {
        prefetchedUrls.add(url);
    }
}
