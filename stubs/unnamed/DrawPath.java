// Stand-in for Compose's Path (part of the renderer stand-in): an Android path.
package unnamed;

import android.graphics.Path;

public final class DrawPath extends Path {
}
