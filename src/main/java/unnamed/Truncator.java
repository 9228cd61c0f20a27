package unnamed;

import kotlin.jvm.functions.Function1;

// Names a restoration level by its value, cut to at most maxLength characters.
public final class Truncator implements Function1<Object, Object> {
    private final int maxLength;

    public Truncator(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public Object invoke(Object level) {
        String value = ((RestorationLevel) level).value;
        return value.length() > maxLength ? value.substring(0, maxLength) : value;
    }
}
