/*
 * Reads a PresetOption's label; any other argument fails the cast.
 */
package unnamed

object LabelMapper : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = (option as PresetOption).label
}
