// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): the engine
// interceptor, whose fetch-and-decode steps are not in the first commit: a and b fail.
package unnamed

class t31(@JvmField val b: ch3Callbacks, @JvmField val d: t31Cache) {
    suspend fun a(result: m64?, registry: nc0?, request: ht1, data: Any?, options: wz2?, listener: w41): Any? =
        throw UnsupportedOperationException("image fetch is not part of this build")

    suspend fun b(request: ht1, data: Any?, options: wz2, listener: w41): Any? =
        throw UnsupportedOperationException("image decode is not part of this build")
}
