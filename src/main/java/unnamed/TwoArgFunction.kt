/*
 * Shorthand for Kotlin's untyped two-argument function, any values in and out.
 */
package unnamed

typealias TwoArgFunction = Function2<Any?, Any?, Any?>
