package unnamed;

/** Messages shipped with the app, used when the remote config has none. */
public final class LocalMessages {
}
