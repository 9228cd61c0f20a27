// Stand-in for Compose's Size helpers on a packed (width, height) float pair (part of the
// renderer stand-in).
package unnamed;

public final class SizeMath {
    private SizeMath() {}

    public static float minDimension(long packedSize) {
        return Math.min(Math.abs(Float.intBitsToFloat((int) (packedSize >> 32))), Math.abs(Float.intBitsToFloat((int) packedSize)));
    }
}
