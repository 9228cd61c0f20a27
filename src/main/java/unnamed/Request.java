/*
 * Immutable description of an HTTP request: URL, method, headers, optional body and a tag map,
 * plus a CacheControl that is parsed lazily. newBuilder turns it back into an okhttp3
 * Request.Builder with a copy of the tags and a headers builder seeded from these headers.
 * toString prints the method and URL, then headers and tags only when they are non-empty.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public final class Request {
    /**
     * Null until cacheControl first runs. It is written without locking, so concurrent first calls
     * may each parse the headers.
     */
    public CacheControl lazyCacheControl;
    public final HttpUrl url;
    public final String method;
    public final Headers headers;
    public final RequestBody body;
    public final Map tags;

    public Request(HttpUrl url, String method, Headers headers, RequestBody payload, Map tags) {
        // The getClass calls throw NullPointerException at construction for a null url or method.
        url.getClass();
        method.getClass();
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = payload;
        this.tags = tags;
    }

    // Parsed from the headers on first use and cached.
    public final CacheControl cacheControl() {
        CacheControl cached = this.lazyCacheControl;
        if (cached == null) {
            cached = CacheControl.parse(headers);
            this.lazyCacheControl = cached;
        }
        return cached;
    }

    public final okhttp3.Request.Builder newBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // Placeholder map, replaced by the copied tags below.
        builder.setTags$okhttp(new LinkedHashMap());
        builder.setUrl$okhttp(url);
        builder.setMethod$okhttp(method);
        builder.setBody$okhttp(body);
        Map tags = this.tags;
        // The tags are copied into a new LinkedHashMap, so adding tags on the builder leaves this
        // request's map unchanged.
        LinkedHashMap destination = tags.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(tags);
        builder.setTags$okhttp(destination);
        // The builder starts from these headers, and edits made through it do not alter this
        // request's headers.
        builder.setHeaders$okhttp(headers.newBuilder());
        return builder;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Request{method=");
        builder.append(this.method);
        builder.append(", url=");
        builder.append(this.url);
        Headers headers = this.headers;
        if (headers.size() != 0) {
            builder.append(", headers=[");
            Iterator iterator = headers.iterator();
            int index = 0;
            while (true) {
                Iterator pairs = iterator;
                if (pairs.hasNext()) {
                    Object item = pairs.next();
                    int next = index + 1;
                    // index turns negative only after int overflow, which
                    // ThrowHelper.indexOverflow reports.
                    if (index < 0) {
                        ThrowHelper.indexOverflow();
                        throw null;
                    }
                    Pair pair = (Pair) item;
                    String name = (String) pair.getFirst();
                    String value = (String) pair.getSecond();
                    // Puts a separator before every pair except the first, giving for example
                    // headers=[A:1, B:2].
                    if (index > 0) {
                        builder.append(", ");
                    }
                    builder.append(name);
                    builder.append(':');
                    builder.append(value);
                    index = next;
                } else {
                    builder.append(']');
                    break;
                }
            }
        }
        Map tags = this.tags;
        // An empty tag map is left out entirely, so a plain request prints as Request{method=GET,
        // url=...}.
        if (!tags.isEmpty()) {
            builder.append(", tags=");
            builder.append(tags);
        }
        return builder.append('}').toString();
    }
}
