/*
 * One selectable preset: its id, its label, its prompt text, its default flag and an optional
 * cost.
 */
package unnamed

class PresetOption(@JvmField val id: String, @JvmField val label: String, @JvmField val prompt: String, @JvmField val isDefault: Boolean, @JvmField val cost: Int? = null)
