// kotlinx.coroutines' cancellable continuation, under the name the decompiled code uses:
// q30(mode, delegate), u() = initCancellability(), s() = getResult().
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class q30 extends CancellableContinuationImpl<Object> {
    public q30(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    public void u() {
        initCancellability();
    }

    public Object s() {
        return getResult();
    }
}
