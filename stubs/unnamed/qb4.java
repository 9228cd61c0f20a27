package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** Stand-in for Compose's pointerInput modifier element: its keys and handler, as plain data. */
public final class qb4 extends ModifierElement {
    public qb4(Object key1, Object key2, PointerInputEventHandler handler, int mask) {
        super(EmptyModifier.INSTANCE, "pointerInput", key1, key2, handler);
    }
}
