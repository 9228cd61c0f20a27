/*
 * Holds an int kind, fixed at construction, and nothing else.
 */
package unnamed;

public final class ValueFactory {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }
}
