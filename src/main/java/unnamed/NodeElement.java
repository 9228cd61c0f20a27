package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A modifier element that creates a node and updates it when the element changes. */
public abstract class NodeElement implements ModifierChain {
    public abstract ElementNode create();

    public abstract void update(ElementNode node);

    public abstract void inspectableProperties(InspectionInfo inspector);

    @Override
    public boolean all(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
