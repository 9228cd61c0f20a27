package unnamed;

import kotlin.jvm.functions.Function4;

/** Stand-in for AnimatedContent's content: (AnimatedContentScope, target state, composer, changed). */
public interface ContentLambda extends Function4 {
}
