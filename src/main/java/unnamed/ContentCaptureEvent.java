/*
 * Value holder for one content-capture event: id, timestamp, event type and an optional structure
 * snapshot, with value equality over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCaptureEvent {
     public final int id;
     public final long timestamp;
     public final CaptureEventType type;
     /**
      * May be null: equals compares it null-safely and hashCode counts null as 0.
      */
     public final StructureSnapshot structureCompat;

    public ContentCaptureEvent(int id, long timestamp, CaptureEventType type, StructureSnapshot structureCompat) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ContentCaptureEvent))
            return false;
        ContentCaptureEvent that = (ContentCaptureEvent) other;
        // The type is compared by identity while the snapshot uses equals.
        return this.id == that.id &&
                this.timestamp == that.timestamp &&
                this.type == that.type &&
                Intrinsics.areEqual(this.structureCompat, that.structureCompat);
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.id);
        // Chains fields in the usual 31-multiplier style, folding the long timestamp in through
        // mixHash.
        result = StringUtils2.mixHash(result * 31, 31, this.timestamp);
        // type must be non-null here, since its hashCode is called directly, although equals
        // tolerates a null type.
        result = (this.type.hashCode() + result) * 31;
        StructureSnapshot structureCompat = this.structureCompat;
        return result + (structureCompat == null ? 0 : structureCompat.hashCode());
    }

    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
