/*
 * Sets the handle's binding in place and returns that same handle.
 */
package unnamed;

public final class HandleBinder {
    public static ScopeHandle bind(ScopeHandle handle, DefaultBinding binding) {
        handle.binding = binding;
        return handle;
    }
}
