package unnamed;

/** Stand-in for Compose's size modifiers, as plain data; a set bit in mask leaves that bound unspecified (NaN). */
public final class SizeModifiers {
    private SizeModifiers() {
    }

    public static UiModifier fillMaxWidth(Object modifier, float fraction) {
        return new ModifierElement(modifier, "fillMaxWidth", fraction);
    }

    public static UiModifier widthIn(Object modifier, float min, float max, int mask) {
        return new ModifierElement(modifier, "widthIn", (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }

    public static UiModifier heightIn(Object modifier, float min, float max, int mask) {
        return new ModifierElement(modifier, "heightIn", (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }
}
