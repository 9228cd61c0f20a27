package unnamed;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** A channel of capacity plus extra capacity, with the given overflow behaviour, over kotlinx's Channel. */
public final class ul3 {
    public final Channel channel;
    public final dg1 lock;

    public ul3(int capacity, eg1 onOverflow, int extraCapacity, dg1 lock) {
        this.channel = ChannelKt.Channel(capacity + extraCapacity, onOverflow.overflow, null);
        this.lock = lock;
    }
}
