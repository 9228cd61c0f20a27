package unnamed;

import android.text.Layout;

/**
 * Stand-in for Compose's MultiParagraph over an android.text.Layout: line lookups and bounds, offsets for positions,
 * and the character range a rectangle covers. d is the width.
 */
public final class hp2 {
    public final Layout layout;
    public final float d;

    public hp2(Layout layout) {
        this.layout = layout;
        this.d = layout.getWidth();
    }

    public int e(float y) {
        return layout.getLineForVertical((int) y);
    }

    public float f(int line) {
        return layout.getLineTop(line);
    }

    public float b(int line) {
        return layout.getLineBottom(line);
    }

    public int d(int offset) {
        return layout.getLineForOffset(offset);
    }

    public int c(int line, boolean visibleEnd) {
        return visibleEnd ? layout.getLineVisibleEnd(line) : layout.getLineEnd(line);
    }

    public int g(long position) {
        return layout.getOffsetForHorizontal(e(Float.intBitsToFloat((int) position)),
                Float.intBitsToFloat((int) (position >> 32)));
    }

    /** The characters from the rectangle's top-left to its bottom-right, by character; eh4.b when none. */
    public long h(di3 rect, int granularity, zs3 inclusion) {
        int start = layout.getOffsetForHorizontal(e(rect.top), rect.left);
        int end = layout.getOffsetForHorizontal(e(rect.bottom), rect.right);
        return start < end ? gp3.a(start, end) : eh4.b;
    }
}
