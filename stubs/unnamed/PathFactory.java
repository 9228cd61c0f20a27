// Stand-in for Compose's Path() factory (part of the renderer stand-in).
package unnamed;

public final class PathFactory {
    private PathFactory() {
    }

    public static DrawPath create() {
        return new DrawPath();
    }
}
