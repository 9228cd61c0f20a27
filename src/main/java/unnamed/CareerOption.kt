/*
 * One suggested label, flagged when it is the option that sorts first.
 */
package unnamed

class CareerOption(@JvmField val label: String, @JvmField val isDefault: Boolean)
