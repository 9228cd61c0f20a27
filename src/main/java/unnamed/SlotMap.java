package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * An open-addressing hash map whose slots are described by control bytes, eight to a long in
 * metadata: a byte below 128 marks a filled slot (it holds 7 bits of the key's hash), 0x80 an
 * empty one, 0xFE a removed one and 0xFF the end. Readers scan metadata for filled slots and read
 * keys[index] and values[index]; the last long is never scanned.
 */
public class SlotMap {
    private static final long EMPTY = 0x80L;
    private static final long REMOVED = 0xFEL;
    private static final long END = 0xFFL;

    public long[] metadata;
    public Object[] keys;
    public Object[] values;
    public int size;
    private int capacity;

    public SlotMap() {
        init(7);
    }

    private void init(int capacity) {
        this.capacity = capacity;
        // Slots 0..capacity-1 and the end byte fill (capacity + 1) bytes; one more long is never read.
        metadata = new long[(capacity + 15) / 8];
        Arrays.fill(metadata, 0x8080808080808080L);
        setControl(capacity, END);
        keys = new Object[capacity];
        values = new Object[capacity];
        size = 0;
    }

    private long control(int index) {
        return (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFFL;
    }

    private void setControl(int index, long control) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = (metadata[index >> 3] & ~(0xFFL << shift)) | (control << shift);
    }

    private static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode() * 0xCC9E2D51;
        return h ^ (h >>> 16);
    }

    /** The slot of key, or -1. */
    public final int indexOf(Object key) {
        int h = hash(key);
        for (int i = 0, index = (h & 0x7FFFFFFF) % capacity; i < capacity; i++, index = (index + 1) % capacity) {
            long c = control(index);
            if (c == EMPTY) {
                return -1;
            }
            if (c == (h & 0x7F) && Objects.equals(keys[index], key)) {
                return index;
            }
        }
        return -1;
    }

    public final void put(Object key, Object value) {
        int index = indexOf(key);
        if (index < 0) {
            if ((size + 1) * 8 > capacity * 7) {
                Object[] oldKeys = keys;
                Object[] oldValues = values;
                long[] oldMetadata = metadata;
                init(capacity * 2 + 1);
                for (int i = 0; i < oldKeys.length; i++) {
                    if (((oldMetadata[i >> 3] >>> ((i & 7) << 3)) & 0xFFL) < 128L) {
                        put(oldKeys[i], oldValues[i]);
                    }
                }
            }
            int h = hash(key);
            index = (h & 0x7FFFFFFF) % capacity;
            while (control(index) < 128L) {
                index = (index + 1) % capacity;
            }
            setControl(index, h & 0x7F);
            keys[index] = key;
            size++;
        }
        values[index] = value;
    }

    /** Empties the slot at index, leaving a removed mark so later keys of its probe stay found. */
    public final void removeAt(int index) {
        setControl(index, REMOVED);
        keys[index] = null;
        values[index] = null;
        size--;
    }
}
