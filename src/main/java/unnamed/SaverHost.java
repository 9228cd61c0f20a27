package unnamed;

import kotlin.jvm.functions.Function2;

/** Gives content under a key the saveable state kept for that key. */
public interface SaverHost {
    void provideState(Object key, Function2 content, Composer composer, int changed);
}
