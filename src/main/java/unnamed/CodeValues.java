/*
 * Holds 37 long constants, from codeA through codeU2, valued 1 to 37 with no gaps, in declaration
 * order.
 */
package unnamed;

/** The long codes that TypeCodes publishes, numbered in the order TypeCodes declares them. */
public final class CodeValues {
    public static final long codeA = 1L;
    public static final long codeB = 2L;
    public static final long codeC = 3L;
    public static final long codeD = 4L;
    public static final long codeE = 5L;
    public static final long codeF = 6L;
    public static final long codeG = 7L;
    public static final long codeH = 8L;
    public static final long codeI = 9L;
    public static final long codeJ = 10L;
    public static final long codeK = 11L;
    /**
     * codeM directly follows codeK at 12, so the values count declarations, not letters of the
     * names.
     */
    public static final long codeM = 12L;
    public static final long codeN = 13L;
    public static final long codeO = 14L;
    public static final long codeQ = 15L;
    public static final long codeS = 16L;
    public static final long codeT = 17L;
    public static final long codeU = 18L;
    public static final long codeW = 19L;
    public static final long codeX = 20L;
    public static final long codeY = 21L;
    public static final long codeZ = 22L;
    /**
     * The suffixed and capitalised names start here at 23 and continue the same numbering.
     */
    public static final long codeAUpper = 23L;
    public static final long codeD2 = 24L;
    public static final long codeE2 = 25L;
    public static final long codeF2 = 26L;
    public static final long codeH2 = 27L;
    public static final long codeK2 = 28L;
    public static final long codeL = 29L;
    public static final long codeM2 = 30L;
    public static final long codeN2 = 31L;
    public static final long codeO2 = 32L;
    public static final long codeP = 33L;
    public static final long codeQ2 = 34L;
    public static final long codeR2 = 35L;
    public static final long codeS2 = 36L;
    /**
     * The last declared and highest value.
     */
    public static final long codeU2 = 37L;

    /**
     * Private, so no instance can be made outside the class.
     */
    private CodeValues() {
    }
}
