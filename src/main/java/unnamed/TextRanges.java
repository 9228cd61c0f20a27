package unnamed;

public final class TextRanges {
    private TextRanges() {
    }

    /** A text range packed in a long: start in the high 32 bits, end in the low. */
    public static long packRange(int start, int end) {
        return (long) start << 32 | end & 0xffffffffL;
    }
}
