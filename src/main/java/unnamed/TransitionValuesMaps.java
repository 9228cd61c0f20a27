package unnamed;

/** The values captured of a scene's views, handed to a transition's animators. */
public final class TransitionValuesMaps {
}
