/*
 * Holds one composer handle, fixed when the owner is constructed.
 */
package unnamed;

public final class ComposerOwner {
    public final ComposerHandle composer;

    public ComposerOwner(ComposerHandle composer) {
        this.composer = composer;
    }
}
