package unnamed;

import java.util.Map;

/** A measured layout: its size, alignment lines and extras, and how it places its children. */
public interface MeasuredLayout {
    Map alignmentLines();

    void place();

    int height();

    int width();

    MeasureExtras extras();
}
