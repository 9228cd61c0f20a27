/*
 * Converts java.util.Currency values to and from their currency code strings in JSON through Gson.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends TypeAdapter<Object> {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        String currencyCode = reader.nextString();
        try {
            // An unknown code, such as "ABCD", makes getInstance throw IllegalArgumentException.
            // That exception is rethrown as JsonSyntaxException, with the path of the value just
            // read.
            return Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException exception) {
            throw new JsonSyntaxException(StringFormatter.builderOf("Failed parsing '", currencyCode, "' as Currency; at path ").append(reader.getPreviousPath()).toString(), exception);
        }
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // Writes only the code, for example "EUR", which read turns back into the same Currency.
        writer.value(((Currency) value).getCurrencyCode());
    }
}
