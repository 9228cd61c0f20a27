package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A snapshot state observer's scope map: for the current scope, the values read with the token of
 * the read, and for each value the scopes that read it.
 */
public final class StateObject {
    public Object currentScope;
    public int currentToken;
    public MutableSharedFlowImpl reads;
    public final Map<Object, MutableSharedFlowImpl> registry = new HashMap<>();
    public final Map<Object, Set<Object>> scopesByValue = new HashMap<>();

    public void recordRead(Object value, int token, Object scope, MutableSharedFlowImpl reads) {
        if (reads.put(value, token) == null) {
            scopesByValue.computeIfAbsent(value, key -> new HashSet<>()).add(scope);
        }
    }
}
