/*
 * Holds an idea's label and whether it is the default choice.
 */
package unnamed

class IdeaOption(@JvmField val label: String, @JvmField val isDefault: Boolean)
