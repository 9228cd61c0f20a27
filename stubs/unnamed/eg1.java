package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/** What a full channel does with a new element (kotlinx's BufferOverflow). */
public enum eg1 {
    SUSPEND(BufferOverflow.SUSPEND), DROP_OLDEST(BufferOverflow.DROP_OLDEST), DROP_LATEST(BufferOverflow.DROP_LATEST);

    public final BufferOverflow overflow;

    eg1(BufferOverflow overflow) {
        this.overflow = overflow;
    }
}
