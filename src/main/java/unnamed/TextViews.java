package unnamed;

import android.widget.TextView;

public final class TextViews {
    private TextViews() {
    }

    /** Sets the letter spacing, in em. */
    public static void applySpacing(TextView view, float spacing) {
        view.setLetterSpacing(spacing);
    }
}
