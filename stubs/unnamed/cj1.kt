// Kotlin's Function0 under the obfuscated name the decompiled Kotlin code uses.
package unnamed

typealias cj1 = () -> Any?
