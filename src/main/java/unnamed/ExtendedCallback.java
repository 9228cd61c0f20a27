/*
 * Adds a seven-argument invocation method to the CallbackContract interface.
 */
package unnamed;

public interface ExtendedCallback extends CallbackContract {
    Object invokeExtended(Object p0, Boolean p1, Object p2, Object p3, Object p4, ComposerHandle p5, Integer p6);
}
