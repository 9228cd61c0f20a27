package unnamed

/** Maps character offsets between a text and its transformed (displayed) form. */
interface OffsetTranslator {
    fun toTransformed(offset: Int): Int

    fun toOriginal(offset: Int): Int
}
