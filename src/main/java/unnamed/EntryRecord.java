package unnamed;

import java.util.List;

/** One stored entry: its values, a label and a note (both optional). */
public final class EntryRecord {
    public final List values;
    public final String label;
    public final String note;

    public EntryRecord(List values, String label, String note) {
        this.values = values;
        this.label = label;
        this.note = note;
    }
}
