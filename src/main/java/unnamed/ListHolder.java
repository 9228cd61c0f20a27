package unnamed;

/** A serializer's list of annotations, which its descriptor builder takes over. */
public class ListHolder {
    public Object items;
}
