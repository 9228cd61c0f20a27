package unnamed;

/** Stand-in for Compose's size modifiers: the field c is fillMaxSize(), the method c fillMaxWidth(fraction). */
public final class o34 {
    public static final aa1 c = new aa1(1f);

    private o34() {
    }

    public static ao2 c(ao2 modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }
}
