/*
 * Holds a button's one-argument click handler, fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ButtonSpec {
    public final Function1 onClick;

    public ButtonSpec(Function1 onClick) {
        this.onClick = onClick;
    }
}
