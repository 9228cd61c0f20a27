/*
 * Holds the text label of one button, fixed at construction.
 */
package unnamed;

public final class ButtonInfo {
    public final String label;

    public ButtonInfo(String label) {
        this.label = label;
    }
}
