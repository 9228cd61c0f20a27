package ads_mobile_sdk

/** Stand-in for the GMA SDK's (shaded protobuf-lite) message builder: [b] is the copy being edited, a() builds it. */
open class iu0(message: ku0) {
    @JvmField var b: ku0 = message.copy()

    /** Copy-on-write before an edit; the builder's message is already its own copy. */
    fun `b$1`() {}

    fun a(): ku0 = b.also { it.freeze() }
}
