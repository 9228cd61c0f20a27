package unnamed;

import kotlin.jvm.functions.Function0;

/** The default of a composition local that is null unless provided. */
public final class DefaultValueLambda implements Function0 {
    public DefaultValueLambda(int kind) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
