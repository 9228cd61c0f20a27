package unnamed;

/** Stand-in for androidx.activity-compose's ManagedActivityResultLauncher over a launcher holder. */
public final class gk2 {
    public final v3 launcher;

    public gk2(v3 launcher) {
        this.launcher = launcher;
    }
}
