package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A snapshot state observer's scope map: for the current scope, the values read with the token of the read. */
public final class StateObject {
    public Object currentScope;
    public int currentToken;
    public MutableSharedFlowImpl reads;
    public final Map<Object, MutableSharedFlowImpl> registry = new HashMap<>();

    public void recordRead(Object value, int token, Object scope, MutableSharedFlowImpl reads) {
        reads.put(value, token);
    }
}
