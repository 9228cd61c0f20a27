// Stand-in for kotlinx.serialization's serial descriptor builder: element names, in order.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DescriptorBuilder extends ListReceiver {
    public final List<String> elementNames = new ArrayList<>();

    public void element(String name, Object descriptor) {
        elementNames.add(name);
    }

    /** Builds a descriptor of the given name and kind; the action adds its elements and annotations (items). */
    public static TypeDescriptor build(String serialName, SerialKinds kind, TypeDescriptor[] typeParameters, Function1 action) {
        DescriptorBuilder builder = new DescriptorBuilder();
        action.invoke(builder);
        return new TypeDescriptor() {
            public Object kind() {
                return kind;
            }

            public int elementCount() {
                return builder.elementNames.size();
            }

            public String elementName(int index) {
                return builder.elementNames.get(index);
            }

            public List elementAnnotations(int index) {
                return Collections.emptyList();
            }

            @Override
            public String toString() {
                return serialName + builder.elementNames;
            }
        };
    }
}
