package unnamed

/** A render controller dependency with no use in the app yet. */
class StudioService
