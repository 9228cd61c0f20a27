package ads_mobile_sdk

/** Stand-in for the GMA SDK's (shaded protobuf-lite) message: n() gives a builder over a copy of it. */
abstract class ku0 {
    abstract fun copy(): ku0

    /** Makes the message's maps read-only again once it is built. */
    open fun freeze() {}

    fun n(): iu0 = iu0(this)
}
