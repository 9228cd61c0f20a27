package unnamed;

import kotlin.jvm.functions.Function1;

public final class Effects {
    private Effects() {
    }

    /**
     * Runs effect when key is new to this place of the composition, and keeps what it returns (its
     * dispose action) there.
     */
    public static void disposableEffect(Object key, Function1 effect, ComposerInstance composer) {
        boolean changed = composer.changed(key);
        Object kept = composer.rememberedValue();
        if (changed || kept == ComposerSentinel.EMPTY) {
            composer.updateRememberedValue(effect.invoke(null));
        }
    }

    /** Draws half a circle (DispatchingLambda's icons): CacheDrawScope's arc. */
    public static void drawArcShape(CacheDrawScope scope, long color, long center, float radius, boolean downward, StrokeStyle stroke) {
        CacheDrawScope.drawArcShape(scope, color, center, radius, downward, stroke);
    }
}
