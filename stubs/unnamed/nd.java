package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's Canvas: a Spacer that draws behind with onDraw. */
public final class nd {
    private nd() {
    }

    public static void d(ao2 modifier, Function1 onDraw, be0 composer, int changed) {
        ip3.a(composer, zx.p(modifier, onDraw));
    }
}
