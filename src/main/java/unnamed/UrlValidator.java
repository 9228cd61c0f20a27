package unnamed;

import java.net.URI;

public final class UrlValidator {
    // Only an absolute http or https URL with a host passes.
    public static void requireValidUrl(String url, String path) {
        URI uri = null;
        try {
            uri = new URI(url);
        } catch (Exception ignored) {
        }
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("http")) || uri.getHost() == null) {
            ConfigErrors.report(path + " must be an http or https URL");
        }
    }
}
