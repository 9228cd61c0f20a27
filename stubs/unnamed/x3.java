package unnamed;

import java.util.UUID;
import kotlin.jvm.functions.Function0;

/** Makes a fresh random key (a launcher's registry key). */
public final class x3 implements Function0 {
    public x3(int kind) {
    }

    @Override
    public Object invoke() {
        return UUID.randomUUID().toString();
    }
}
