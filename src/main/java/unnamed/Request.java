package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {
    public CacheDirectives f;
    public final HttpAddress url;
    public final String method;
    public final HeaderList headers;
    public final RequestPayload d;
    public final Map tags;

    /**
     * url and method are required, and the getClass calls throw NullPointerException on null.
     * headers, payload and tags are stored as given.
     */
    public Request(HttpAddress url, String method, HeaderList headers, RequestPayload payload, Map tags) {
        url.getClass();
        method.getClass();
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.d = payload;
        this.tags = tags;
    }

    // Parsed from the headers on first use and cached.
    public final CacheDirectives a() {
        CacheDirectives cached = this.f;
        // Null means the headers have not been parsed yet.
        if (cached == null) {
            CacheDirectives preset = CacheDirectives.DEFAULT;
            cached = DirectiveParser.parse(headers);
            this.f = cached;
        }
        return cached;
    }

    /**
     * Returns a builder seeded from this request. Tags are copied into a new map, so tag changes
     * on the builder do not reach this request.
     */
    public final RequestDraft b() {
        RequestDraft builder = new RequestDraft();
        builder.tags = new LinkedHashMap();
        builder.url = url;
        builder.method = method;
        builder.payload = d;
        Map tags = this.tags;
        LinkedHashMap destination = tags.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(tags);
        builder.tags = destination;
        builder.headers = headers.toBuilder();
        return builder;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Request{method=");
        builder.append(this.method);
        builder.append(", url=");
        builder.append(this.url);
        HeaderList headers = this.headers;
        // Headers and tags are printed only when present, e.g. Request{method=GET, url=...,
        // headers=[a:1, b:2]}.
        if (headers.size() != 0) {
            builder.append(", headers=[");
            Iterator iterator = headers.iterator();
            int index = 0;
            while (true) {
                PairIterator pairs = (PairIterator) iterator;
                if (pairs.hasNext()) {
                    Object item = pairs.next();
                    int next = index + 1;
                    // A negative index can only come from int overflow.
                    if (index < 0) {
                        ThrowHelper.indexOverflow();
                        throw null;
                    }
                    Tuple2 pair = (Tuple2) item;
                    String name = (String) pair.first;
                    String value = (String) pair.second;
                    // A separator goes before every pair except the first.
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
        if (!tags.isEmpty()) {
            builder.append(", tags=");
            builder.append(tags);
        }
        return builder.append('}').toString();
    }
}
