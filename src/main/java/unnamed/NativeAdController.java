package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The render progress screen's native ad: load(key) requests one for a render (DispatchingAction
 * kind 22), reset() drops it. Its state is NativeLoading, NativeUnavailable or the loaded ad.
 */
public final class NativeAdController implements NativeAdLoader {
    public final AdProvider adManager;
    public final AdEventLogger logger;
    public final MutableStateFlow<Object> state;
    public String currentKey;
    public long requestCounter;
    public Runnable timeoutJob;

    public NativeAdController(AdProvider adManager, AdEventLogger logger, MutableStateFlow<Object> state) {
        this.adManager = adManager;
        this.logger = logger;
        this.state = state;
    }

    @Override
    public void load(String key) {
        new DispatchingAction(22, this, key).invoke();
    }

    @Override
    public void clear() {
        reset();
    }

    public void reset() {
        Watchdogs.cancel(timeoutJob);
        timeoutJob = null;
        currentKey = null;
        requestCounter++;
        state.setValue(NativeUnavailable.INSTANCE);
    }

    /** Whether request number counter for key is still the current one. */
    public boolean isCurrent(long counter, String key) {
        return requestCounter == counter && key.equals(currentKey);
    }

    /** Ends the current request with the unavailable state, logging why. */
    public void fail(long counter, String key, AdFormat format, String reason) {
        if (!isCurrent(counter, key)) return;
        Watchdogs.cancel(timeoutJob);
        timeoutJob = null;
        state.setValue(NativeUnavailable.INSTANCE);
        logger.logFailure(format, reason);
    }
}
