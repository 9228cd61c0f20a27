/*
 * Returns a PresetOption's label; the cast fails for any other value.
 */
package unnamed

object RestoreOptionLabels : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = (option as PresetOption).label
}
