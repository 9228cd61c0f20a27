package unnamed;

/** A composition's slot table: groups of 5 ints, their keys and their slots, read through a SlotCursor. */
public final class ScopeSource {
    public final int[] groups;
    public final Object[] keys;
    public final Object[] slots;
    public final int groupsSize;

    public ScopeSource(int[] groups, Object[] keys, Object[] slots) {
        this.groups = groups;
        this.keys = keys;
        this.slots = slots;
        this.groupsSize = keys.length;
    }

    public SlotCursor openReader() {
        return new SlotCursor(this);
    }
}
