/*
 * Maps a TimelineRange to its id; any other input fails the cast.
 */
package unnamed

object TimelineRangeIds : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = (option as TimelineRange).id
}
