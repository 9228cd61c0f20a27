package unnamed

/** Whether an algorithm may be used: level 1 marks one not allowed in FIPS-only mode, which this build does not run in. */
object FipsSupport {
    private const val FIPS_ONLY = false

    @JvmStatic
    fun isCompatible(level: Int): Boolean = level != 1 || !FIPS_ONLY
}
