/*
 * The single value marking a native ad as still loading.
 */
package unnamed;

public enum NativeLoading {
    INSTANCE
}
