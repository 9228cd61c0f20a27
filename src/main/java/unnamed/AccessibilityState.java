package unnamed;

/** The accessibility state a text field node keeps. */
public interface AccessibilityState {
}
