package unnamed;

/** How a selection snaps to the text: the default adjustment keeps it where the pointer is. */
public final class SelectionAdjustments {
    public static final Object defaultAdjustment = new Object();

    private SelectionAdjustments() {
    }
}
