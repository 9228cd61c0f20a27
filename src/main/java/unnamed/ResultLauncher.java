package unnamed;

/** A launcher registered for an activity result. */
public interface ResultLauncher {
}
