/*
 * Sets the view's system gesture exclusion area to a single rectangle from (0, 0) to the given
 * width and height, replacing any earlier rectangles.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class GestureExclusionRectBinder extends ProfileInstallerTypefaces {
    @Override
    public final void setGestureExclusionRects(View view, int width, int height) {
        view.setSystemGestureExclusionRects(ThrowHelper.asList(new Rect[]{new Rect(0, 0, width, height)}));
    }

    public GestureExclusionRectBinder(int i) {
        super(i);
    }
}
