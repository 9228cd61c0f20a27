package unnamed;

/**
 * A font resource of a family, at one weight and style (0 normal, 1 italic). Loading strategy 0
 * blocks, 1 is optional (a failure skips the font), 2 loads asynchronously.
 */
public final class FontEntry {
    public final int resId;
    public final WeightSpec weight;
    public final int style;
    public final int loadingStrategy;

    public FontEntry(int resId, WeightSpec weight, int style, int loadingStrategy) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
        this.loadingStrategy = loadingStrategy;
    }

    public FontEntry(int resId, WeightSpec weight, int style) {
        this(resId, weight, style, 0);
    }

    public WeightSpec getWeight() {
        return weight;
    }

    public int getStyle() {
        return style;
    }

    public int getLoadingStrategy() {
        return loadingStrategy;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FontEntry)) return false;
        FontEntry entry = (FontEntry) other;
        return entry.resId == resId && entry.weight.equals(weight) && entry.style == style
                && entry.loadingStrategy == loadingStrategy;
    }

    @Override
    public int hashCode() {
        return ((resId * 31 + weight.weight) * 31 + style) * 31 + loadingStrategy;
    }
}
