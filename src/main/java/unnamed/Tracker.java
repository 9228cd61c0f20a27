package unnamed;

/** The slot ids of a subcomposition in the order they were composed. */
public final class Tracker {
    public Object[] items = new Object[0];
    public int size;

    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (items[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }
}
