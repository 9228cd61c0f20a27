package unnamed;

import java.util.List;

/** Stand-in for the GMA Next-Gen SDK's native request options: what a native request reads back. */
public interface RouteAttributes {
    List getHistory();

    List getTags();

    boolean isEnabled();

    RoutePolicy getPolicy();

    RouteSession getSession();

    boolean isVisible();

    boolean isLoading();

    boolean isLocked();
}
