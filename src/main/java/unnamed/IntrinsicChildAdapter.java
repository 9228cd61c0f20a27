package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stands for a child during an intrinsic size query: measuring it gives a placeable whose queried
 * side is the child's min or max intrinsic size for the other side's max constraint, and whose
 * other side is that max (0 when unbounded).
 */
public final class IntrinsicChildAdapter {
    public final IntrinsicChild child;
    public final MinMax minMax;
    public final WidthHeight widthHeight;

    public IntrinsicChildAdapter(IntrinsicChild child, MinMax minMax, WidthHeight widthHeight, int unused) {
        this.child = child;
        this.minMax = minMax;
        this.widthHeight = widthHeight;
    }

    public ViewportLayout measure(long constraints) {
        int maxWidth = ConstraintsFactory.maxWidth(constraints);
        int maxHeight = ConstraintsFactory.maxHeight(constraints);
        int width;
        int height;
        if (widthHeight == WidthHeight.Width) {
            width = minMax == MinMax.Max ? child.maxIntrinsicWidth(maxHeight) : child.minIntrinsicWidth(maxHeight);
            height = maxHeight == Integer.MAX_VALUE ? 0 : maxHeight;
        } else {
            height = minMax == MinMax.Max ? child.maxIntrinsicHeight(maxWidth) : child.minIntrinsicHeight(maxWidth);
            width = maxWidth == Integer.MAX_VALUE ? 0 : maxWidth;
        }
        ViewportLayout placeable = new ViewportLayout() {
            @Override
            public int applyConstraints(LayoutConstraint line) {
                return Integer.MIN_VALUE;
            }

            @Override
            public void render(long offset, float alpha, Function1 layerBlock) {
            }
        };
        placeable.setSize((long) width << 32 | (height & 0xFFFFFFFFL));
        return placeable;
    }
}
