package unnamed;

/** The scope a layout measures its children in. */
public interface LayoutScope extends IntrinsicScope {
}
