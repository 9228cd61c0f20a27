// Stand-in for kotlinx.serialization's JSON descriptor factories (0 JsonObject, 1 JsonArray).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class JsonDescriptorLambda implements Function0 {
    public final int kind;

    public JsonDescriptorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Returns a name string, not a descriptor.
        return kind == 0 ? "kotlinx.serialization.json.JsonObject" : "kotlinx.serialization.json.JsonArray";
    }
}
