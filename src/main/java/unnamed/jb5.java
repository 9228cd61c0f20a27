package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** Kotlin's Closeable.use ending: closes, keeping the failure that ended the block. */
public final class jb5 {
    private jb5() {}

    public static void w(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException e) {
            if (cause == null) {
                throw new RuntimeException(e);
            }
            cause.addSuppressed(e);
        }
    }

    /** Compose's Modifier.background(color, shape), R8-merged here: plain data on the stand-in modifier. */
    public static ao2 o(ao2 modifier, long color, Object shape) {
        return new ModifierElement(modifier, "background", color, shape);
    }
}
