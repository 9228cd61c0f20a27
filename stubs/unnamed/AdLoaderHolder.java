package unnamed;

import java.util.List;

/** Stand-in for the GMA Next-Gen SDK's native-ad part of a request: the ad types and media options it asks for. */
public interface AdLoaderHolder {
    List getEntries();

    RouteConfig getConfig();

    RouteMode getMode();

    RouteOptions getOptions();
}
