package unnamed;

/** Stand-in for androidx.activity-compose's ManagedActivityResultLauncher over a launcher holder. */
public final class gk2 {
    public gk2(v3 launcher) {
    }
}
