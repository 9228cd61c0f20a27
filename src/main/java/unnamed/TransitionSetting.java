package unnamed;

/** Where a transition's motion centres (androidx.transition's epicenter callback). */
public abstract class TransitionSetting {
}
