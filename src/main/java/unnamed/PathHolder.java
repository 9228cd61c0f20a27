/*
 * Keeps one OutlinePath in a final field set at construction.
 */
package unnamed;

public final class PathHolder {
    public final OutlinePath path;

    public PathHolder(OutlinePath path) {
        this.path = path;
    }
}
