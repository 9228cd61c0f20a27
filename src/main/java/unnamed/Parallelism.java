/*
 * Throws IllegalArgumentException for parallelism below 1, so zero and negative levels fail while
 * 1 and above pass.
 */
package unnamed;

public final class Parallelism {
    private Parallelism() {}

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
