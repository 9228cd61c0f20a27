package unnamed;

import kotlin.jvm.functions.Function0;

/** Holds a callback that may be unset. */
public class CallbackHolder {
    public Function0 callback;
}
