/*
 * Pairs a current snapshot, null until assigned, with a fresh empty transform list.
 */
package unnamed;

public final class TransformedValue {
    public ValueSnapshot current;
    public final TransformList transforms = new TransformList();
}
