package unnamed;

import kotlin.coroutines.Continuation;

/** A suspend lambda written by hand: invoke(receiver, completion) makes a fresh copy by create and runs it. */
public abstract class SuspendLambdaBase extends Continuation2 {
    public final int arity;

    public SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public Continuation<Object> create(Object value, Continuation<Object> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
