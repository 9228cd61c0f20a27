/*
 * Reads a ScopeSource's groups, keys and slots. It copies the table's group array and sizes when
 * it is constructed, so it reads the table as it stood then. A group's slots start at its data
 * anchor and run up to slotsEndOf(group).
 */
package unnamed;

public final class SlotCursor {
    public final ScopeSource table;
    public final int[] groups;
    public final int groupCount;
    public final int slotsEnd;
    /**
     * Set only by close; no method here checks it.
     */
    public boolean closed;

    public SlotCursor(ScopeSource table) {
        this.table = table;
        this.groups = table.groups;
        this.groupCount = table.groupsSize;
        this.slotsEnd = table.slots.length;
    }

    /**
     * A group whose entry in keys is null counts as having no key.
     */
    public boolean hasKey(int group) {
        return table.keys[group] != null;
    }

    public Object keyAt(int group) {
        return table.keys[group];
    }

    public Object slotAt(int group, int index) {
        // index counts from the group's anchor; nothing here checks it against slotsEndOf.
        return table.slots[GroupLayout.dataAnchor(groups, group) + index];
    }

    /** The end of a group's slots: the next group's anchor, or the end of the table. */
    public int slotsEndOf(int group) {
        return group + 1 < groupCount ? GroupLayout.dataAnchor(groups, group + 1) : slotsEnd;
    }

    public void close() {
        closed = true;
    }
}
