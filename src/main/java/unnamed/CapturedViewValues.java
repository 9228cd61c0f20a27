package unnamed;

import android.view.View;

import java.util.ArrayList;

/** The values captured of one view, and the transitions that captured them. */
public final class CapturedViewValues {
    public final View view;
    public final ArrayList<Transition> targetTransitions = new ArrayList<>();

    public CapturedViewValues(View view) {
        this.view = view;
    }
}
