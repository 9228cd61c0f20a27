/*
 * Maps a PresetOption to its id; any other argument fails the cast.
 */
package unnamed

object IdMapper : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = (option as PresetOption).id
}
