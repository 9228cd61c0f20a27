package unnamed;

/** The direction a layout runs in. */
public enum LayoutFlow {
    Ltr,
    Rtl
}
