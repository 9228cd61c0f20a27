/*
 * Holds one int parameter of a converter, fixed at construction.
 */
package unnamed

class ConverterParam(@JvmField val value: Int)
