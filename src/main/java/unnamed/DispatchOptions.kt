/*
 * An enum whose only constant is standard.
 */
package unnamed

enum class DispatchOptions { standard }
