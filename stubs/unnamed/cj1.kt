package unnamed

/** Kotlin's Function0, as the decompiled Kotlin code names it (Java callers write Function0). */
typealias cj1 = () -> Any?
