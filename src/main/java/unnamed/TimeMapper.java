/*
 * Maps a size and a space, given density info, to a single long.
 */
package unnamed;

public interface TimeMapper {
    long align(long size, long space, DensityInfo layoutDirection);
}
