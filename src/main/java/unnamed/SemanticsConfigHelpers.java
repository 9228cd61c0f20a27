package unnamed;

import kotlin.jvm.functions.Function1;

public final class SemanticsConfigHelpers {
    private SemanticsConfigHelpers() {
    }

    /** Lets configurator add its properties to builder. */
    public static void applyConfigurator(SemanticsBuilder builder, Function1 configurator) {
        configurator.invoke(builder);
    }
}
