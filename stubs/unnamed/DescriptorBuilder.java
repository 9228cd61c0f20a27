// Stand-in for kotlinx.serialization's serial descriptor builder: element names and their
// descriptors, in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DescriptorBuilder {
    public final List<String> elementNames = new ArrayList<>();
    public final List<Object> elementDescriptors = new ArrayList<>();

    public void element(String name, Object descriptor) {
        elementNames.add(name);
        elementDescriptors.add(descriptor);
    }
}
