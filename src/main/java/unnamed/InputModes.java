/*
 * Shares one InputModeValue, mode 1, for nodes that take text input.
 */
package unnamed;

public final class InputModes {
    public static final InputModeValue textInput = new InputModeValue(1);

    /**
     * Private, so this constant holder is never instantiated.
     */
    private InputModes() {
    }
}
