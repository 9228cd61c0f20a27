/*
 * Reads and writes nullable numbers as JSON through Gson, with the behaviour chosen by the mode in
 * type. Mode 0 reads and writes doubles. Mode 1 reads doubles narrowed to float and writes floats.
 * Any other mode skips the input value and writes JSON null. Before a number is written, it passes
 * through NumberChecks.checkValid.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class BuiltinJsonAdapter extends TypeAdapter<Object> {
    /**
     * Selects the branch taken in read, write and toString. It is fixed at construction.
     */
    public final int type;

    public BuiltinJsonAdapter(int type) {
        super();
        this.type = type;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Number number = null;
        switch (type) {
            case 0:
                // When peek reports NULL, the value is consumed as null and null is returned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    number = reader.nextDouble();
                }
                return number;
            case 1:
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    // The cast narrows the parsed double to float precision before boxing. For
                    // example, 0.1 becomes the float nearest 0.1, not the double 0.1.
                    number = (float) reader.nextDouble();
                }
                return number;
            default:
                // Consumes the whole value, including a nested array or object, so the reader is
                // left after it. The result is always null.
                reader.skipValue();
                return null;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        switch (type) {
            case 0:
                {
                    Number number = (Number) value;
                    if (number == null) {
                        writer.nullValue();
                    } else {
                        double doubleValue = number.doubleValue();
                        // The widened double goes through NumberChecks.checkValid before anything
                        // is written.
                        NumberChecks.checkValid(doubleValue);
                        writer.value(doubleValue);
                    }
                    return;
                }
            case 1:
                {
                    Number number = (Number) value;
                    if (number == null) {
                        writer.nullValue();
                    } else {
                        float floatValue = number.floatValue();
                        NumberChecks.checkValid(floatValue);
                        // A Float is written as it is. Any other Number, such as the Double 2.5 or
                        // the Integer 3, is rewritten as Float.valueOf of its float value, so the
                        // output carries float precision.
                        writer.value(!(number instanceof Float) ? Float.valueOf(floatValue) : number);
                    }
                    return;
                }
            default:
                {
                    // Modes other than 0 and 1 ignore the value and emit JSON null.
                    writer.nullValue();
                    return;
                }
        }
    }

    @Override
    public String toString() {
        // Only mode 2 has a fixed name. Every other mode uses the inherited toString.
        switch (type) {
            case 2:
                return "AnonymousOrNonStaticLocalClassAdapter";
            default:
                return super.toString();
        }
    }
}
