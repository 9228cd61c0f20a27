package unnamed

/** The passes a pointer event goes through, in order: Initial, Main and Final. */
enum class Dispatcher { Initial, Main, Final }
