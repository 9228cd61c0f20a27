package unnamed;

/** Where a back callback registers: its own dispatcher, or else its owner's. */
public final class NavigationRegistration {
    public final NavigationEventDispatcher dispatcher;
    public final DispatcherOwner owner;

    public NavigationRegistration(NavigationEventDispatcher dispatcher, DispatcherOwner owner) {
        this.dispatcher = dispatcher;
        this.owner = owner;
    }
}
