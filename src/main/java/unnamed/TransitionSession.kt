package unnamed

/** One run of a transition, with optional `suspend () -> Unit` steps (seen as Function1) around it. */
class TransitionSession(@JvmField val onStart: ((Any?) -> Any?)?, @JvmField val onFinish: ((Any?) -> Any?)?)
