package unnamed;

/** Measures a grid item at its index with the given constraints. */
public abstract class ItemProvider {
    public Object layoutParams;

    public abstract Object measureItem(int index, long constraints, int crossAxisOffset, int span, Object layoutParams);
}
