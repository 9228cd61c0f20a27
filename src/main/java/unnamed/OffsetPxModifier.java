package unnamed;

import kotlin.jvm.functions.Function1;

/** Moves content by a pixel offset computed from the placement scope (a PackedOffset). */
public final class OffsetPxModifier {
    public final Function1 offset;
    public final boolean rtlAware;

    public OffsetPxModifier(Function1 offset, boolean rtlAware) {
        this.offset = offset;
        this.rtlAware = rtlAware;
    }
}
