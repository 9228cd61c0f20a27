// Stand-in for an ads SDK suspend lambda (obfuscated, kind 26: the prewarm's follow-up) whose body
// is not in the first commit: it completes with Unit.
package unnamed

class kp(@JvmField val task: Any?, completion: Any?, @JvmField val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {}
}
