package unnamed;

/** The scope intrinsic sizes are asked in. */
public interface IntrinsicScope {
    LayoutFlow getLayoutDirection();
}
