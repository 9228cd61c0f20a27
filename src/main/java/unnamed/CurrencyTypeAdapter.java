package unnamed;

import java.io.IOException;
import java.util.Currency;

public class CurrencyTypeAdapter extends JsonValueAdapter {
    @Override
    public final Object read(JsonInput reader) {
        String currencyCode = reader.readString();
        // Unknown codes make Currency.getInstance throw IllegalArgumentException, which is
        // rethrown with the code and the reader path.
        try {
            return Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException exception) {
            throw new JsonInputException(StringFormatter.builderOf("Failed parsing '", currencyCode, "' as Currency; at path ").append(reader.path(true)).toString(), exception);
        }
    }

    @Override
    public final void write(JsonOutput writer, Object value) throws IOException {
        // Written as the currency code, which read accepts back.
        writer.writeString(((Currency) value).getCurrencyCode());
    }
}
