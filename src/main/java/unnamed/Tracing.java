package unnamed;

import android.os.Trace;

import kotlin.jvm.functions.Function0;

/** Runs a block inside a named trace section. */
public final class Tracing {
    public static Object trace(String name, Function0 block) {
        Trace.beginSection(name);
        try {
            return block.invoke();
        } finally {
            Trace.endSection();
        }
    }
}
