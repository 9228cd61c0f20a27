package ads_mobile_sdk

/** Stand-in for a GMA SDK stored message holding a map of strings by key. */
class jq0 : ku0() {
    private var map = gn1()

    override fun copy(): ku0 = jq0().also { it.map = map }

    override fun freeze() {
        map.a = false
    }

    companion object {
        @JvmStatic fun f(message: jq0): gn1 = message.map

        @JvmStatic fun m(message: jq0, map: gn1) {
            message.map = map
        }
    }
}
