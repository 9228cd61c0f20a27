package unnamed;

/** Stand-in for Compose's padding(all) and padding(horizontal, vertical). */
public final class tz1 {
    private tz1() {
    }

    public static ao2 P(ao2 modifier, float all) {
        return Paddings.paddingEach(modifier, all, all, all, all);
    }

    public static ao2 Q(ao2 modifier, float horizontal, float vertical) {
        return Paddings.paddingEach(modifier, horizontal, vertical, horizontal, vertical);
    }
}
