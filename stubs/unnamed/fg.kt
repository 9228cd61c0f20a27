// Stand-in for Compose's snapshotFlow apply observer (obfuscated merged lambda, kind 16): sends each applied change set.
package unnamed

class fg(private val changes: h00, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(changed: Any?, snapshot: Any?) {
        changes.trySend(changed)
    }
}
