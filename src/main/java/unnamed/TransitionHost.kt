package unnamed

/** The host of a transition: a step that must run before its next transition starts. */
class TransitionHost {
    @JvmField var pendingStep: PendingStep? = null
}
