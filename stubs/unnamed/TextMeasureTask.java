package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.List;

/**
 * Stand-in for Compose's paragraph measurement (a renderer, not rebuilt): measures each text in the style's weight and
 * size with the platform's Paint, keeps the widths in the cache and reports each.
 */
public final class TextMeasureTask {
    private final FontResolver resolver;
    private final Shape style;
    private final List<CharSequence> texts;
    private final LayoutCache cache;
    private final MeasureCallback onMeasured;

    public TextMeasureTask(FontResolver resolver, Shape style, List texts, LayoutCache cache, MeasureCallback onMeasured) {
        this.resolver = resolver;
        this.style = style;
        this.texts = texts;
        this.cache = cache;
        this.onMeasured = onMeasured;
    }

    public void measure() {
        Paint paint = new Paint();
        paint.setTypeface((Typeface) resolver.fallbackFactory.invoke(new TypefaceRequest(style.fontFamily, style.fontWeight, 0, 0)));
        paint.setTextSize(TextUnits.valueOf(style.fontSize));
        for (CharSequence text : texts) {
            float width = paint.measureText(text, 0, text.length());
            cache.widths.put(text, width);
            onMeasured.onMeasured(text, width);
        }
    }
}
