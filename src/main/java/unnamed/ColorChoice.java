/*
 * Holds one colour value, of any type, fixed at construction.
 */
package unnamed;

public final class ColorChoice {
    public final Object color;

    public ColorChoice(Object color) {
        this.color = color;
    }
}
