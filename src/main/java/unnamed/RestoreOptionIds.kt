/*
 * Returns a PresetOption's id; the cast fails for any other value.
 */
package unnamed

object RestoreOptionIds : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = (option as PresetOption).id
}
