package unnamed;

import android.graphics.Path;

/** A shape's outline as a path. */
public final class OutlinePath {
    public final Path path;

    public OutlinePath(Path path) {
        this.path = path;
    }
}
