package unnamed;

import kotlin.jvm.functions.Function1;

/** Holds a draggable's state, whose onDelta takes each drag delta. */
public final class DeltaCallbackHolder {
    public final State state;

    public DeltaCallbackHolder(Function1 onDelta) {
        this.state = new State(onDelta);
    }

    public static final class State {
        public final Function1 onDelta;

        public State(Function1 onDelta) {
            this.onDelta = onDelta;
        }
    }
}
