package unnamed;

public final class u94 {
    public static boolean v(String first, String second, boolean ignoreCase) {
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }
}
