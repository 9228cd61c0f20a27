package unnamed;

/** Stand-in for Compose's PopupProperties, as its packed flags. */
public final class ba3 {
    public final int flags;

    public ba3(int flags) {
        this.flags = flags;
    }
}
