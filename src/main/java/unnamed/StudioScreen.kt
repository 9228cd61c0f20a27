package unnamed

/** The studio screen the user is on: the feature catalogue or a feature's editor. */
sealed interface StudioScreen
