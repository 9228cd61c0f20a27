/*
 * Gives Kotlin's boxed mutable reference, holding any nullable value, a short name.
 */
package unnamed

typealias Ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>
