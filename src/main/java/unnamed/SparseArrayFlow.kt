/*
 * Walks the filled slots of an open-addressed table whose metadata packs eight control bytes per
 * long, emitting pairs, keys, elements or values according to kind. forEachPresent hands each
 * filled slot index to a suspend callback.
 */
package unnamed

class SparseArrayFlow(private val kind: Int, private val source: Any) {
	suspend fun collect(collector: FlowCollector2) {
		when (kind) {
			0 -> {
				val map = (source as SparseArrayHolder).map
				this.forEachPresent(map.metadata) { index ->
					collector.emit(SparseValue(1, map.keys[index], map.values[index]))
				}
			}
			1 -> {
				val map = (source as SparseArrayHolder).map
				this.forEachPresent(map.metadata) { index ->
					collector.emit(map.keys[index])
				}
			}
			2 -> {
				val set = (source as ArrayHolder).set
				this.forEachPresent(set.metadata) { index ->
					collector.emit(set.elements[index])
				}
			}
			else -> {
				val map = (source as ArrayHolder2).map as SlotMap
				this.forEachPresent(map.metadata) { index ->
					collector.emit(map.values[index])
				}
			}
		}
	}

	private suspend fun forEachPresent(control: LongArray, function: (suspend (Int) -> Unit)) {
		// The final long is not scanned; arrays shorter than two longs emit nothing.
		val lastIndex = control.size - 2
		if (lastIndex < 0) {
			return
		}
		for (i in 0..lastIndex) {
			var z = control[i]
			// Skip groups in which every slot is empty or deleted
			if ((z.inv() shl 7 and z and -9187201950435737472L) != -9187201950435737472L) {
				// The last group holds only 7 slots
				val count = 8 - ((i - lastIndex).inv() ushr 31)
				for (j in 0 until count) {
					if ((z and 0xFF) < 128) {
						// A clear high bit marks a filled slot; its index is group * 8 + byte,
						// e.g. group 2, byte 3 gives 19.
						function.invoke((i shl 3) + j)
					}
					z = z shr 8
				}
				// Only the last group has fewer than 8 slots, so the scan ends here.
				if (count != 8) {
					return
				}
			}
		}
	}
}
