package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.math.BigDecimal;

/**
 * Reads of JSON values that give null instead of throwing, and two Compose bit helpers.
 */
public final class ComposeMath {
    private static final int CHANGED_LOW_BITS = 0x12492492;
    private static final int CHANGED_HIGH_BITS = CHANGED_LOW_BITS << 1;

    // JSON null reads as absent.
    public static JsonElement nonNull(JsonElement element) {
        return element == null || element.isJsonNull() ? null : element;
    }

    public static JsonObject asJsonObject(JsonElement element) {
        return element instanceof JsonObject ? (JsonObject) element : null;
    }

    public static Boolean asBoolean(JsonElement element) {
        return element instanceof JsonPrimitive && ((JsonPrimitive) element).isBoolean() ? element.getAsBoolean() : null;
    }

    // Only a JSON number with no fraction that fits the type reads as an integer.
    public static Long asLong(JsonElement element) {
        if (!(element instanceof JsonPrimitive) || !((JsonPrimitive) element).isNumber()) {
            return null;
        }
        try {
            return new BigDecimal(element.getAsString()).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return null;
        }
    }

    public static Integer asInt(JsonElement element) {
        Long value = asLong(element);
        return value == null || value != value.intValue() ? null : value.intValue();
    }

    // Compose's updateChangedFlags: a parameter's "same" bits become "uncertain" for the restart.
    public static int updateFlags(int flags) {
        int lowBits = flags & CHANGED_LOW_BITS;
        int highBits = flags & CHANGED_HIGH_BITS;
        return (flags & ~(CHANGED_LOW_BITS | CHANGED_HIGH_BITS)) | (lowBits | (highBits >> 1)) | ((lowBits << 1) & highBits);
    }

    // A packed sRGB Compose colour holds its ARGB int in the upper 32 bits.
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
