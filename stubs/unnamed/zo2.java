// Stand-in for an obfuscated library suspend lambda (kinds 10 and 27) whose bodies are not in the
// first commit: it holds its captures and completes with Unit (vj0 is another such lambda).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class zo2 extends SuspendLambdaBase implements Function2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public zo2(Object first, Object second, Continuation continuation, int kind) {
        super(2, continuation);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
