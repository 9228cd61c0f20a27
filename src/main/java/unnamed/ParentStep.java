package unnamed;

import android.view.ViewParent;
import kotlin.jvm.functions.Function1;

/** The next step up a view hierarchy: a parent's own parent. */
public final class ParentStep implements Function1 {
    public static final ParentStep INSTANCE = new ParentStep();

    private ParentStep() {
    }

    @Override
    public Object invoke(Object parent) {
        return ((ViewParent) parent).getParent();
    }
}
