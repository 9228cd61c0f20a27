// Stand-in for kotlinx.serialization's JSON descriptor factories by index (27 JsonPrimitive,
// 28 JsonNull, 29 JsonLiteral): each gives the element's serial name.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedLambda implements Function0 {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        return index == 27 ? "kotlinx.serialization.json.JsonPrimitive" : index == 28 ? "kotlinx.serialization.json.JsonNull" : "kotlinx.serialization.json.JsonLiteral";
    }
}
