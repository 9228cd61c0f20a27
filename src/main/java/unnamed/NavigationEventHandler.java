package unnamed;

/** Handles back navigation for a component while it is registered. */
public final class NavigationEventHandler {
    public final NavigationInfo info;

    public NavigationEventHandler(NavigationInfo info) {
        this.info = info;
    }
}
