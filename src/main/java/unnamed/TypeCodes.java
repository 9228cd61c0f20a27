/*
 * Republishes long codes from CodeValues under TypeCodes and adds Alias fields that copy another
 * TypeCodes field, so several names can carry one value.
 */
package unnamed;

/**
 * Abstract with only static fields, so it cannot be instantiated directly and is read statically.
 */
public abstract class TypeCodes {

    public static final long codeA = CodeValues.codeA;
    public static final long codeB = CodeValues.codeB;
    public static final long codeC = CodeValues.codeC;
    public static final long codeD = CodeValues.codeD;
    public static final long codeE = CodeValues.codeE;
    public static final long codeF = CodeValues.codeF;
    public static final long codeG = CodeValues.codeG;
    public static final long codeH = CodeValues.codeH;
    public static final long codeI = CodeValues.codeI;
    public static final long codeJ = CodeValues.codeJ;
    public static final long codeK = CodeValues.codeK;
    /**
     * Aliases read another TypeCodes field by qualified name, which Java accepts even before that
     * field is declared; if the value is not a compile-time constant, an alias moved above its
     * target would silently read the default 0, so each alias must stay below the field it copies.
     */
    public static final long codeKAlias = TypeCodes.codeK;
    public static final long codeM = CodeValues.codeM;
    public static final long codeN = CodeValues.codeN;
    public static final long codeO = CodeValues.codeO;
    public static final long codeOAlias = TypeCodes.codeO;
    public static final long codeQ = CodeValues.codeQ;
    /**
     * Copies codeG, declared well above, rather than a neighbouring field.
     */
    public static final long codeGAlias = TypeCodes.codeG;
    public static final long codeS = CodeValues.codeS;
    public static final long codeT = CodeValues.codeT;
    public static final long codeU = CodeValues.codeU;
    public static final long codeUAlias = TypeCodes.codeU;
    public static final long codeW = CodeValues.codeW;
    public static final long codeX = CodeValues.codeX;
    public static final long codeY = CodeValues.codeY;
    public static final long codeZ = CodeValues.codeZ;
    public static final long codeAUpper = CodeValues.codeAUpper;
    public static final long codeAUpperAlias = TypeCodes.codeAUpper;
    public static final long codeEAlias = TypeCodes.codeE;
    public static final long codeD2 = CodeValues.codeD2;
    public static final long codeE2 = CodeValues.codeE2;
    public static final long codeF2 = CodeValues.codeF2;
    public static final long codeF2Alias = TypeCodes.codeF2;
    public static final long codeH2 = CodeValues.codeH2;
    public static final long codeAAlias = TypeCodes.codeA;
    /**
     * Chained alias: it reads codeAAlias, which itself copies codeA, so codeIAlias holds codeA's
     * value, not codeI's, and depends on both codeA and codeAAlias being initialized first.
     */
    public static final long codeIAlias = TypeCodes.codeAAlias;
    public static final long codeK2 = CodeValues.codeK2;
    public static final long codeL = CodeValues.codeL;
    public static final long codeM2 = CodeValues.codeM2;
    public static final long codeN2 = CodeValues.codeN2;
    public static final long codeO2 = CodeValues.codeO2;
    public static final long codeP = CodeValues.codeP;
    public static final long codeQ2 = CodeValues.codeQ2;
    public static final long codeR2 = CodeValues.codeR2;
    public static final long codeS2 = CodeValues.codeS2;
    /**
     * Copies codeS2 from the line above, not codeS.
     */
    public static final long codeSAlias = TypeCodes.codeS2;
    public static final long codeU2 = CodeValues.codeU2;
}
