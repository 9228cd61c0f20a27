/*
 * Describes an enum for serialization with a serial name and the entry names that addElement adds
 * in order. It reports the ENUM kind, gives each element's name by index and returns no
 * annotations for any element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EnumTypeDescriptor implements TypeDescriptor {
    public final String serialName;
    public final List<String> names;

    public EnumTypeDescriptor(String serialName, int count) {
        this.serialName = serialName;
        // count only sizes the list up front; elementCount is the number of names added so far.
        this.names = new ArrayList<>(count);
    }

    public void addElement(String name, boolean isOptional) {
        names.add(name);
    }

    @Override
    public Object kind() {
        return SerialKinds.ENUM;
    }

    @Override
    public int elementCount() {
        return names.size();
    }

    @Override
    public String elementName(int index) {
        return names.get(index);
    }

    @Override
    public List elementAnnotations(int index) {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        // The list's own toString adds the brackets, so name "Color" with RED and GREEN prints
        // "Color[RED, GREEN]".
        return serialName + names;
    }
}
