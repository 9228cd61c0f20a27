package unnamed;

/** Sizes of the native ad card, in pixels (text sizes in sp, spacing in em). */
public final class CardSpec {
    public int mediaHeight, mediaTopMargin, bodyTopMargin, footerTopMargin;
    public int ctaHeight, ctaHorizontalPadding, ctaStrokeWidth;
    public float mediaCornerRadius, ctaCornerRadius;
    public float headlineTextSize, bodyTextSize, advertiserTextSize, ctaTextSize;
    public float headlineSpacing, bodySpacing;
}
