package unnamed;

/** Stand-in for Compose's text-measured callback (a renderer, not rebuilt). */
public interface MeasureCallback {
    void onMeasured(CharSequence text, float width);
}
