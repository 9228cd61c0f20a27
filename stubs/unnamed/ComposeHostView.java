package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Compose's AbstractComposeView (a renderer, not rebuilt): a view group that hosts
 * composed content as child views; disposing the composition drops that content.
 */
public class ComposeHostView extends FrameLayout {
    public ComposeHostView(Context context) {
        super(context);
    }

    public void disposeComposition() {
        removeAllViews();
    }
}
