/*
 * One ratio choice: its value, its label, its default flag and an optional cost.
 */
package unnamed

class RatioOption(@JvmField val value: String, @JvmField val label: String, @JvmField val isDefault: Boolean, @JvmField val cost: Int? = null)
