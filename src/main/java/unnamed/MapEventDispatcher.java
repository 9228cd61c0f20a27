/*
 * Turns lifecycle callbacks into coroutines, one per entry of the map in this.b. Each of the three
 * dispatch methods walks every entry and wraps its key and value in an ads_mobile_sdk.ha event
 * tagged 8, 5 or 7. It then launches a ScopedTask for that event in the CoroutineScope held in
 * this.a, and the tag is the only difference between the methods.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class MapEventDispatcher extends ads_mobile_sdk.bp implements EventDispatcher {
    /**
     * Both arguments go to the base class, and the dispatch methods later cast this.a to the scope
     * and this.b to the map.
     */
    public MapEventDispatcher(CoroutineScope taskScope, Map map) {
        super(taskScope, map);
    }

    @Override
    public final Object dispatchEventType8(LifecycleOwner owner) {
        // An empty map launches nothing. Each entry gets its own launch, so a map of three entries
        // starts three tasks for one callback.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            CoroutineScope taskScope = (CoroutineScope) this.a;
            ads_mobile_sdk.ha event = new ads_mobile_sdk.ha(key, value, null, 8);
            // getClass() throws NullPointerException if the scope is null, after the event is
            // built but before anything is launched.
            taskScope.getClass();
            ScopedTask task = new ScopedTask(event, null, 3);
            CoroutineBuilders.launch(taskScope, EmptyCoroutineContext.INSTANCE, null, task, 2);
        }

        // Only the type-8 method returns a value, Unit.INSTANCE, because its signature returns
        // Object.
        return Unit.INSTANCE;
    }

    @Override
    public final void dispatchEventType5(LifecycleOwner owner) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            CoroutineScope taskScope = (CoroutineScope) this.a;
            ads_mobile_sdk.ha event = new ads_mobile_sdk.ha(key, value, null, 5);
            taskScope.getClass();
            ScopedTask task = new ScopedTask(event, null, 3);
            CoroutineBuilders.launch(taskScope, EmptyCoroutineContext.INSTANCE, null, task, 2);
        }
    }

    @Override
    public final void dispatchEventType7(LifecycleOwner owner) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            CoroutineScope taskScope = (CoroutineScope) this.a;
            ads_mobile_sdk.ha event = new ads_mobile_sdk.ha(key, value, null, 7);
            taskScope.getClass();
            ScopedTask task = new ScopedTask(event, null, 3);
            CoroutineBuilders.launch(taskScope, EmptyCoroutineContext.INSTANCE, null, task, 2);
        }
    }
}
