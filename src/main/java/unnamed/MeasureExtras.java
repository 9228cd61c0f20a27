package unnamed;

/** What a measured layout reports beyond its size and alignment lines. */
public interface MeasureExtras {
}
