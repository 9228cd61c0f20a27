package ads_mobile_sdk

/** Stand-in for the GMA SDK's protobuf map field: [a] tells whether it may be edited; b() is an editable copy. */
class gn1 : LinkedHashMap<String, Any?>() {
    @JvmField var a = false

    fun b(): gn1 = gn1().also {
        it.putAll(this)
        it.a = true
    }
}
