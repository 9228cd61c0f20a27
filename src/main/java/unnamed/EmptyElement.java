package unnamed;

import com.google.gson.JsonElement;

public final class EmptyElement extends JsonElement {
    public static final EmptyElement EMPTY = new EmptyElement();

    // The one JSON null: Gson writes an element that reports isJsonNull as null.
    @Override
    public boolean isJsonNull() {
        return true;
    }

    @Override
    public EmptyElement deepCopy() {
        return EMPTY;
    }
}
