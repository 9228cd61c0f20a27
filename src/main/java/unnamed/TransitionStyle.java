package unnamed;

/** The path a transition moves views along (androidx.transition's PathMotion). */
public abstract class TransitionStyle {
}
