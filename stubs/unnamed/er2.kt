// Stand-in for androidx.collection's ScatterSet (obfuscated), one group of seven slots: metadata
// bytes below 0x80 mark occupied slots in a, their elements are in b; b() clears it.
package unnamed

class er2 {
    @JvmField val a = longArrayOf(EMPTY, EMPTY)
    @JvmField val b = arrayOfNulls<Any?>(8)

    fun add(element: Any?) {
        if (b.contains(element)) return
        for (slot in 0 until 7) {
            if ((a[0] ushr (slot * 8)) and 0xffL == 0x80L) {
                a[0] = a[0] and (0xffL shl (slot * 8)).inv()
                b[slot] = element
                return
            }
        }
    }

    fun b() {
        a[0] = EMPTY
        b.fill(null)
    }

    private companion object {
        const val EMPTY = -0x7f7f7f7f7f7f7f80L
    }
}
