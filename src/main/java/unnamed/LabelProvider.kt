/*
 * Reads a ConfigOption's label; any other argument fails the cast.
 */
package unnamed

object LabelProvider : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = (option as ConfigOption).label
}
