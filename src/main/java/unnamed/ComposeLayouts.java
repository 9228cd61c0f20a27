/*
 * Rounds a float to the nearest int with Kotlin's roundToInt, which rejects NaN.
 */
package unnamed;

import kotlin.math.MathKt;

public final class ComposeLayouts {
    private ComposeLayouts() {
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
