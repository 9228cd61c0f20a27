package unnamed;

import java.util.HashSet;
import java.util.Set;

import kotlinx.coroutines.DisposableHandle;

/**
 * Stand-in for Compose's subcomposition state of a SubcomposeLayout (a renderer, not rebuilt): the
 * slot ids composed (tracker, in order), each slot's composition handle (slots), the reuse pool,
 * and how far the current and lookahead passes composed.
 */
public final class SubcomposeState {
    public final Tracker tracker = new Tracker();
    public final SlotMap slots = new SlotMap();
    public final Pool pool;
    public final Root root = new Root();
    public int currentIndex;
    public int lookaheadIndex;

    public SubcomposeState(int reusableSlots) {
        this.pool = new Pool(reusableSlots);
    }

    /** Disposes the slots composed at index and after, and forgets them. */
    public void disposeFrom(int index) {
        for (int i = index; i < tracker.size; i++) {
            Object key = tracker.items[i];
            int slot = slots.indexOf(key);
            if (slot >= 0) {
                ((DisposableHandle) slots.values[slot]).dispose();
                slots.removeAt(slot);
            }
        }
        tracker.size = Math.min(tracker.size, index);
    }

    /** Keeps up to a number of released slots for reuse; release says whether the slot must be disposed. */
    public static final class Pool {
        private final int capacity;
        public final Set<Object> kept = new HashSet<>();

        public Pool(int capacity) {
            this.capacity = capacity;
        }

        public boolean release(Object key) {
            return kept.size() >= capacity || !kept.add(key);
        }
    }

    /** The layout node at the root: owner is null while it is not attached. */
    public static final class Root {
        public Object owner;
    }
}
