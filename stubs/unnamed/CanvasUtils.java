// Stand-in for Compose's nativeCanvas (part of the renderer stand-in).
package unnamed;

import android.graphics.Canvas;

public final class CanvasUtils {
    private CanvasUtils() {
    }

    public static Canvas nativeCanvas(DrawCanvas canvas) {
        return canvas;
    }
}
