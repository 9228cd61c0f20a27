package unnamed;

/** A text field's scroll state. */
public interface ScrollStateHolder {
}
