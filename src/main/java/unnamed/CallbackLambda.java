package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click callbacks told apart by kind. 13: the update dialog's "Later": clears the store error, then dismisses. */
public final class CallbackLambda implements Function0 {
    public final Object first;
    public final Object second;

    public CallbackLambda(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        ((Repository) second).setValue(false);
        ((Function0) first).invoke();
        return Unit.INSTANCE;
    }
}
