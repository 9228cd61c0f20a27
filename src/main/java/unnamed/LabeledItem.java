/*
 * Gives an item's label string and its detail string.
 */
package unnamed;

public interface LabeledItem {
    String label();

    String detail();
}
