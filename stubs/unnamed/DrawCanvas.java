// Stand-in for Compose's Canvas (part of the renderer stand-in): an Android canvas.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DrawCanvas extends Canvas {
    public DrawCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
