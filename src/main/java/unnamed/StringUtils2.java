package unnamed;

/**
 * Hash and toString steps of the value classes: each hash step adds a part's hash and multiplies by
 * the factor, so (h, 31, x) gives (h + hash(x)) * 31.
 */
public final class StringUtils2 {
    public static int addHash(Object part, int hash, int factor) {
        return (hash + part.hashCode()) * factor;
    }

    public static int addStringHash(int hash, int factor, String part) {
        return (hash + part.hashCode()) * factor;
    }

    public static int mixHash(int hash, int factor, long part) {
        return (hash + Long.hashCode(part)) * factor;
    }

    public static String finishWith(String value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndBuild(StringBuilder builder, String value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder startBuilder(String first, Object second, String third, Object fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static void appendAll(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
