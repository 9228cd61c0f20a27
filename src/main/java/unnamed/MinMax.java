/*
 * An enum of exactly two constants, Min then Max, with ordinals 0 and 1.
 */
package unnamed;

public enum MinMax {
    Min,
    Max
}
