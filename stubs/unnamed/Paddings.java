package unnamed;

/** Stand-in for Compose's padding modifiers and PaddingValues, as plain data; a set bit in mask means 0 for that side. */
public final class Paddings {
    private Paddings() {
    }

    public static UiModifier paddingEach(Object modifier, float start, float top, float end, float bottom) {
        // Negative sides are kept here. Compose's padding modifier rejects them with an
        // IllegalArgumentException.
        return new ModifierElement(modifier, "padding", start, top, end, bottom);
    }

    public static UiModifier paddingWithDefaults(Object modifier, float start, float top, float end, float bottom, int mask) {
        return paddingEach(modifier, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end,
                (mask & 8) != 0 ? 0 : bottom);
    }

    public static UiModifier paddingSymmetric(Object modifier, float horizontal, float vertical, int mask) {
        return paddingWithDefaults(modifier, horizontal, vertical, horizontal, vertical, (mask & 1) * 5 | (mask & 2) * 5);
    }

    public static PaddingSpec symmetricValues(float horizontal, float vertical, int mask) {
        float h = (mask & 1) != 0 ? 0 : horizontal, v = (mask & 2) != 0 ? 0 : vertical;
        return new PaddingSpec(h, v, h, v);
    }
}
