package unnamed;

/** Owns a navigation dispatcher (an activity) through its holder. */
public final class DispatcherOwner {
    public final Holder holder = new Holder();

    public Holder getHolder() {
        return holder;
    }

    public static final class Holder {
        public final NavigationEventDispatcher dispatcher = new NavigationEventDispatcher();
    }
}
