/*
 * Throws IllegalStateException naming the descriptor unless the JSON format has alternative names
 * turned on.
 */
package unnamed;

public final class NamingChecks {
    public static void validate(JsonFormat json, TypeDescriptor descriptor) {
        if (!json.useAlternativeNames) {
            throw new IllegalStateException("Alternative names are off for " + descriptor);
        }
    }
}
