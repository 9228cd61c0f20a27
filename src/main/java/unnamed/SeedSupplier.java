package unnamed;

import kotlin.jvm.functions.Function0;

/** Supplies the first element of a generated sequence. */
public final class SeedSupplier implements Function0 {
    public final Object seed;

    public SeedSupplier(Object seed, int unused) {
        this.seed = seed;
    }

    @Override
    public Object invoke() {
        return seed;
    }
}
