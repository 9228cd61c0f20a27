package unnamed;

/** A launcher registered for an activity result; unregistered when its effect leaves. */
public interface ResultLauncher {
    void unregister();
}
