package unnamed;

/** A serial descriptor: its name, its elements' labels and their descriptors. */
public final class ElementTable {
    public final String name;
    public final String[] labels;
    public final ElementTable[] elements;

    public ElementTable(String name, String[] labels, ElementTable[] elements) {
        this.name = name;
        this.labels = labels;
        this.elements = elements;
    }

    public String getName() {
        return name;
    }

    public ElementTable elementAt(int index) {
        return elements[index];
    }
}
