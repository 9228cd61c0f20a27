/*
 * Maps a TimelineRange to its label; any other input fails the cast.
 */
package unnamed

object TimelineRangeLabels : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = (option as TimelineRange).label
}
