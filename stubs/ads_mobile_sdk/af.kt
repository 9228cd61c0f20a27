package ads_mobile_sdk

/** Stand-in for a GMA SDK stored message holding a map of values (tv0) by key. */
class af : ku0() {
    private var map = gn1()

    override fun copy(): ku0 = af().also { it.map = map }

    override fun freeze() {
        map.a = false
    }

    companion object {
        @JvmStatic fun c(message: af): gn1 = message.map

        @JvmStatic fun d(message: af, map: gn1) {
            message.map = map
        }
    }
}
