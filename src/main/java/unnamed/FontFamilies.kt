/*
 * Creates four GenericFamily instances once, each holding one platform family name, shared through
 * static fields.
 */
package unnamed

/** The platform's generic font families. */
object FontFamilies {
    @JvmField val SansSerif = GenericFamily("sans-serif")
    @JvmField val Serif = GenericFamily("serif")
    @JvmField val Monospace = GenericFamily("monospace")
    @JvmField val Cursive = GenericFamily("cursive")
}
