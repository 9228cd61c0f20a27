package unnamed;

/** A restored pair of ints (a list state's first visible item and its scroll offset). */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
