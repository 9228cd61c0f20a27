/*
 * An immutable pair of a state object, which may be null, and its component.
 */
package unnamed;

public final class NavigationInfo {
    public final Object state;
    public final NavigationComponent component;

    public NavigationInfo(Object state, NavigationComponent component) {
        this.state = state;
        this.component = component;
    }
}
