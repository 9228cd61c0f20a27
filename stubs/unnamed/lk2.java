package unnamed;

import java.util.ArrayDeque;

/**
 * Stand-in for Compose's canvas and draw transform (and, merged with them, a drag-and-drop event whose DragEvent is
 * b_2): r() rotates by degrees about a packed pivot, i() saves the rotation, p() restores it.
 */
public final class lk2 {
    public Object b_2;
    public float rotation;
    public long pivot;
    private final ArrayDeque<float[]> saved = new ArrayDeque<>();

    public void r(float degrees, long pivot) {
        this.rotation += degrees;
        this.pivot = pivot;
    }

    public void i() {
        saved.push(new float[]{rotation, Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) pivot)});
    }

    public void p() {
        float[] state = saved.pop();
        rotation = state[0];
        pivot = (long) Float.floatToRawIntBits(state[1]) << 32 | Float.floatToRawIntBits(state[2]) & 0xffffffffL;
    }
}
