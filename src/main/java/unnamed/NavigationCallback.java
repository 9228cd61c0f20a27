/*
 * Creates its event handler at construction from the component, passing a NavigationInfo with null
 * state and that same component.
 */
package unnamed;

public final class NavigationCallback {
    public final NavigationComponent component;
    public final NavigationEventHandler eventHandler;

    public NavigationCallback(NavigationComponent component) {
        this.component = component;
        this.eventHandler = component.createNavigationEventHandler$activity(new NavigationInfo(null, component));
    }
}
