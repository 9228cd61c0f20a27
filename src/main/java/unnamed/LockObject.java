package unnamed;

/** The lock of a cache. */
public final class LockObject {
}
