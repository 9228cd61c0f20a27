package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's ComposableLambda under its obfuscated name; ComposableContent is it. */
public interface uc0 extends Function2 {
}
