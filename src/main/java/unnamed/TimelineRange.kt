/*
 * One selectable range: id, label, ages, default flag and optional cost.
 */
package unnamed

class TimelineRange(@JvmField val id: String, @JvmField val label: String, @JvmField val ages: List<Int>, @JvmField val isDefault: Boolean, @JvmField val cost: Int? = null)
