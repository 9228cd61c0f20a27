/*
 * Wraps a Host, which in turn wraps a Selector taking an int index, so selection is reached
 * through host.selector.
 */
package unnamed;

public final class GoalSelectionState {
    public final Host host;

    public GoalSelectionState(Host host) {
        this.host = host;
    }

    public static final class Host {
        public final Selector selector;

        public Host(Selector selector) {
            this.selector = selector;
        }
    }

    public interface Selector {
        void select(int index);
    }
}
