// Stand-in for Compose's snapshotFlow read observer (obfuscated merged lambda, kind 23): records each object read.
package unnamed

class gs2(private val reads: er2, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = reads.add(value)
}
