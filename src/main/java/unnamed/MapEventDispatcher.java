package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapEventDispatcher extends ads_mobile_sdk.bp implements EventDispatcher {
    public MapEventDispatcher(TaskScope taskScope, Map map) {
        super(taskScope, map);
    }

    @Override
    public final Object dispatchEventType8(EventOwner owner) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            TaskScope taskScope = (TaskScope) this.a;
            ads_mobile_sdk.ha event = new ads_mobile_sdk.ha(key, value, null, 8);
            taskScope.getClass();
            ScopedTask task = new ScopedTask(event, null, 3);
            Launcher.launch(taskScope, DefaultContext.INSTANCE, null, task, 2);
        }

        return UnitResult.INSTANCE;
    }

    @Override
    public final void dispatchEventType5(EventOwner owner) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            TaskScope taskScope = (TaskScope) this.a;
            ads_mobile_sdk.ha event = new ads_mobile_sdk.ha(key, value, null, 5);
            taskScope.getClass();
            ScopedTask task = new ScopedTask(event, null, 3);
            Launcher.launch(taskScope, DefaultContext.INSTANCE, null, task, 2);
        }
    }

    @Override
    public final void dispatchEventType7(EventOwner owner) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.b).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            TaskScope taskScope = (TaskScope) this.a;
            ads_mobile_sdk.ha event = new ads_mobile_sdk.ha(key, value, null, 7);
            taskScope.getClass();
            ScopedTask task = new ScopedTask(event, null, 3);
            Launcher.launch(taskScope, DefaultContext.INSTANCE, null, task, 2);
        }
    }
}
