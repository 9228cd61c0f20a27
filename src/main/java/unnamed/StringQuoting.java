package unnamed;

/** Writes a string as a JSON string literal. */
public final class StringQuoting {
    private StringQuoting() {}

    public static void appendQuoted(String value, StringBuilder builder) {
        builder.append(new com.google.gson.JsonPrimitive(value));
    }
}
