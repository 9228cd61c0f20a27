package unnamed

/** The "play" feature's options: a free prompt, a style and reference photos. */
data class ValueParam(
    @JvmField val prompt: String,
    @JvmField val style: String,
    @JvmField val references: List<PlayReference>,
    @JvmField val extra: String = "",
) : Param {
    override fun getType(): String = "play"

    override fun getExtra(): String = extra

    companion object {
        /** Java's copy: a set mask bit keeps the param's field; the extra instructions are kept. */
        @JvmStatic
        fun copy(param: ValueParam, prompt: String?, style: String?, references: List<PlayReference>?, mask: Int): ValueParam =
            ValueParam(
                if (mask and 1 != 0) param.prompt else prompt!!,
                if (mask and 2 != 0) param.style else style!!,
                if (mask and 4 != 0) param.references else references!!,
                param.extra,
            )
    }
}
