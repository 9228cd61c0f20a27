// Stand-in for an obfuscated library callback (kind 14: a URL prefetch's result, ignored).
package unnamed;

public final class rz4 {
    public final int kind;

    public rz4(int kind) {
        this.kind = kind;
    }
}
