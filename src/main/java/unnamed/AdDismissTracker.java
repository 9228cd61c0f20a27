package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the ads still on screen; the dismiss callback runs once none is. */
public final class AdDismissTracker {
    public final AtomicInteger counter = new AtomicInteger();
}
