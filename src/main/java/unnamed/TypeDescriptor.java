package unnamed;

import java.util.List;

/** Describes a serializable type: its kind and its elements' names and annotations. */
public interface TypeDescriptor {
    Object kind();

    int elementCount();

    String elementName(int index);

    List elementAnnotations(int index);
}
