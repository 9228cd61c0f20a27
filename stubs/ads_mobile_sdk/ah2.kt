package ads_mobile_sdk

/** Stand-in for the GMA SDK's prewarm request: the entries [a] to prewarm. */
class ah2() {
    @JvmField val a = mutableListOf<String>()

    constructor(other: ah2) : this() {
        a.addAll(other.a)
    }
}
