package unnamed;

/** Stand-in for the receiver scope a layout composable's content runs in. */
public interface ReceiverScope {
}
