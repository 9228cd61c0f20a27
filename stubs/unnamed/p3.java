package unnamed;

/** Stand-in for Compose's Alignment companion values the app uses, by name. */
public final class p3 {
    public static final String c = "Center";
    public static final String e = "TopCenter";

    private p3() {
    }
}
