/*
 * Uses linear probing over parallel arrays. slotOf walks from a multiplicative hash to the key or
 * to the first free slot. The three-quarter load cap keeps a free slot, so every probe ends.
 * findInsertIndex claims the slot, and callers write values themselves.
 */
package unnamed;

/** A map from int keys to objects, by open addressing: findInsertIndex gives the slot a key has or takes. */
public final class IntKeyedMap {
    public int[] keys = new int[16];
    public Object[] values = new Object[16];
    private boolean[] used = new boolean[16];
    private int size;

    private int slotOf(int key) {
        int index = (key * 0x9E3779B9 >>> 16) & (keys.length - 1);
        while (used[index] && keys[index] != key) {
            index = (index + 1) & (keys.length - 1);
        }
        return index;
    }

    public Object get(int key) {
        int index = slotOf(key);
        return used[index] ? values[index] : null;
    }

    public int findInsertIndex(int key) {
        int index = slotOf(key);
        if (!used[index]) {
            // Example: with 16 slots, the 13th key gives 13*4=52, which is more than 48, so the
            // table doubles to 32 before it is placed.
            if ((size + 1) * 4 > keys.length * 3) {
                int[] oldKeys = keys;
                Object[] oldValues = values;
                boolean[] oldUsed = used;
                keys = new int[oldKeys.length * 2];
                values = new Object[oldKeys.length * 2];
                used = new boolean[oldKeys.length * 2];
                size = 0;
                for (int i = 0; i < oldKeys.length; i++) {
                    if (oldUsed[i]) {
                        int slot = findInsertIndex(oldKeys[i]);
                        keys[slot] = oldKeys[i];
                        values[slot] = oldValues[i];
                    }
                }
                // The earlier index refers to the old arrays, so the key is probed again in the
                // new table.
                return findInsertIndex(key);
            }
            used[index] = true;
            keys[index] = key;
            size++;
        }
        return index;
    }
}
