package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 17: tells the load callback that the app-open ad's load is done. */
public final class TraceBlock implements Function0 {
    public final int kind;
    public final AppOpenLaunchAd loader;
    public final LoadCallback callback;

    public TraceBlock(int kind, AppOpenLaunchAd loader, LoadCallback callback) {
        this.kind = kind;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.onLoadDone(loader);
        return Unit.INSTANCE;
    }
}
