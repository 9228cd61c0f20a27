package ads_mobile_sdk

/** Stand-in for the GMA SDK's app-open config cache: the waterfall state of each config version key. */
object su2 {
    @JvmStatic fun a(manager: MutableMap<String, pm0>, config: Any, key: String?, configuration: Any?) {
        if (key != null) manager[key] = pm0.HAS_WATERFALL
    }

    @JvmStatic fun a(manager: MutableMap<String, pm0>, key: String?, configuration: Any?): pm0 =
        if (key == null) pm0.INVALID else manager[key] ?: pm0.NO_WATERFALL

    /** A ready load used the key's waterfall. */
    @JvmStatic fun c(manager: MutableMap<String, pm0>, key: String?, configuration: Any?) {
        if (key != null) manager.remove(key)
    }

    /** A load that is not ready marks the key as having no waterfall yet. */
    @JvmStatic fun d(manager: MutableMap<String, pm0>, key: String?, configuration: Any?) {
        if (key != null) manager[key] = pm0.NO_WATERFALL
    }
}
