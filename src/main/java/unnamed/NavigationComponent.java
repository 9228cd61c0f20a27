package unnamed;

/** A component that takes back navigation (a back handler). */
public final class NavigationComponent {
    public NavigationEventHandler createNavigationEventHandler$activity(NavigationInfo info) {
        return new NavigationEventHandler(info);
    }
}
