/*
 * The singleton state that reset() and fail() set when no ad is available.
 */
package unnamed;

public enum NativeUnavailable {
    INSTANCE
}
