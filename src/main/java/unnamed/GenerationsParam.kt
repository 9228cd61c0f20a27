package unnamed

/** The "gen" feature's options: the chosen generation stages. */
data class GenerationsParam(@JvmField val stages: List<String>, @JvmField val extra: String = "") : Param {
    override fun getType(): String = "gen"

    override fun getExtra(): String = extra

    companion object {
        /** Java's copy: a set mask bit keeps the param's field. */
        @JvmStatic
        fun copy(param: GenerationsParam, stages: List<String>?, extra: String?, mask: Int): GenerationsParam =
            GenerationsParam(if (mask and 1 != 0) param.stages else stages!!, if (mask and 2 != 0) param.extra else extra!!)
    }
}
