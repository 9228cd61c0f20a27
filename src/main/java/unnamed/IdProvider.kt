/*
 * Maps a ConfigOption to its id; any other argument fails the cast.
 */
package unnamed

object IdProvider : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = (option as ConfigOption).id
}
