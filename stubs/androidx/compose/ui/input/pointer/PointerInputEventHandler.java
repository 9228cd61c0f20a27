package androidx.compose.ui.input.pointer;

import kotlin.coroutines.Continuation;

/** Stand-in for Compose's PointerInputEventHandler: suspend handling of a pointer input scope's events. */
public interface PointerInputEventHandler {
    Object invoke(Object scope, Continuation continuation);
}
