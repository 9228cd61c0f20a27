// Stand-in for an obfuscated library suspend lambda (kinds 1 and 2) whose bodies are not in the
// first commit: like zo2, it holds its captures and completes with Unit.
package unnamed;

import kotlin.coroutines.Continuation;

public final class vj0 extends zo2 {
    public vj0(Object first, Object second, Continuation continuation, int kind) {
        super(first, second, continuation, kind);
    }
}
