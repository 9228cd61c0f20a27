/*
 * Read-only view of seekable media timing. It also provides a default end-of-duration check.
 */
package unnamed;

public interface TimelineSource {

   SeekTarget getSeekPoint(long timeUs);

   Object getPosition(long positionUs);

   Object getToken();

   TimelineSnapshot getTimeline();

   boolean isSeekable();

   long getDurationUs();

   /**
    * True once timeUs reaches the duration: duration 5000 with time 5000 gives true.
    */
   default boolean isAtOrAfter(long timeUs) {
      return timeUs >= this.getDurationUs();
   }
}
