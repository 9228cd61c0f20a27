/*
 * Wraps a measured layout so that width, height, alignment lines and extras all come straight from
 * the source layout, whatever the kind, while place() runs the placer and then cleans up the
 * shared SubcomposeState. With kind 0 it records the version as the lookahead index, places, and
 * then disposes every slot entry whose key the tracker no longer holds before that index. With any
 * other kind it records the version as the current index and disposes from there only when the
 * root has no owner. The index is written before place() runs, and disposal reads the state only
 * after place() returns.
 */
package unnamed;

import java.util.Map;

import kotlinx.coroutines.DisposableHandle;

public final class ForwardingCacheView implements MeasuredLayout {
    public final int kind;
    public final SubcomposeState state;
    public final int version;
    public final MeasuredLayout placer;
    public final MeasuredLayout source;

    public ForwardingCacheView(MeasuredLayout source, SubcomposeState state, int version, MeasuredLayout placer, int kind) {
        this.kind = kind;
        this.state = state;
        this.version = version;
        this.placer = placer;
        this.source = source;
    }

    @Override
    public final Map alignmentLines() {
        // Both branches delegate to the source, here and in height, width and extras, so the kind
        // only changes what place() does.
        switch (this.kind) {
            case 0:
                return this.source.alignmentLines();
            default:
                return this.source.alignmentLines();
        }
    }

    @Override
    public final void place() {
        switch (this.kind) {
            case 0:
                SubcomposeState renderState = this.state;
                // Set before place() so the placer runs against this version; the sweep below then
                // compares tracker positions with this value.
                renderState.lookaheadIndex = this.version;
                this.placer.place();
                Tracker tracker = renderState.tracker;
                SlotMap slots = renderState.slots;
                long[] metadata = slots.metadata;
                // The final metadata word is never scanned as a group; with 3 words lastGroup is
                // 1, and an array shorter than 2 words skips the sweep entirely.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Scan each 8-slot group whose control bytes are not all empty.
                        if ((((~word) << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Every group before the last gives 8; for group == lastGroup the
                            // difference is 0, ~0 is -1 and its shifted sign bit is 1, so the last
                            // group scans 7 slots.
                            int slotsInGroup = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotsInGroup; slot++) {
                                // The low byte is this slot's control byte, and a value below 128
                                // marks an occupied slot; the shift at the end of the loop moves
                                // the next slot's byte down.
                                if ((255L & word) < 128L) {
                                    int index = (group << 3) + slot;
                                    Object key = slots.keys[index];
                                    DisposableHandle resource = (DisposableHandle) slots.values[index];
                                    int position = tracker.indexOf(key);
                                    // A key missing from the tracker, or found at or after the
                                    // lookahead index, is dropped; e.g. with lookaheadIndex 3, a
                                    // key at position 3 goes and one at 2 stays.
                                    if (position < 0 || position >= renderState.lookaheadIndex) {
                                        if (position >= 0) {
                                            // The tracker item is overwritten with the marker
                                            // rather than removed, so the positions of the other
                                            // items do not shift.
                                            Object tombstone = Tombstone.REMOVED;
                                            Object[] items = tracker.items;
                                            items[position] = tombstone;
                                        }
                                        // The handle is disposed only when the pool reports the
                                        // key released, but the slot entry is removed either way.
                                        if (renderState.pool.release(key)) {
                                            resource.dispose();
                                        }
                                        slots.removeAt(index);
                                    }
                                }
                                word >>= 8;
                            }
                            // Only the last group scans fewer than 8 slots, so this ends the sweep
                            // after it.
                            if (slotsInGroup != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                renderState.disposeFrom(renderState.currentIndex);
                return;
            default:
                SubcomposeState renderState2 = this.state;
                renderState2.currentIndex = this.version;
                this.placer.place();
                // Here disposal from the new current index runs only when the root has no owner.
                if (renderState2.root.owner == null) {
                    renderState2.disposeFrom(renderState2.currentIndex);
                    return;
                }
                return;
        }
    }

    @Override
    public final int height() {
        switch (this.kind) {
            case 0:
                return this.source.height();
            default:
                return this.source.height();
        }
    }

    @Override
    public final int width() {
        switch (this.kind) {
            case 0:
                return this.source.width();
            default:
                return this.source.width();
        }
    }

    @Override
    public final MeasureExtras extras() {
        switch (this.kind) {
            case 0:
                return this.source.extras();
            default:
                return this.source.extras();
        }
    }
}
