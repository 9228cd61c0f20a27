package unnamed;

public interface TimeMapper {
    long computeDuration(long nanoTime, long vsyncId, DensityInfo density);
}
