/*
 * A feature's cost and template, with its timeline range options.
 */
package unnamed

class TimelineFeature(@JvmField val cost: Int, @JvmField val template: String, @JvmField val options: List<TimelineRange>)
