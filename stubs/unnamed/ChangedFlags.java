package unnamed;

/** Stand-in for Compose's updateChangedFlags; the stand-in composer runs every body, so the flags pass as they are. */
public final class ChangedFlags {
    private ChangedFlags() {
    }

    public static int update(int flags) {
        return flags;
    }
}
