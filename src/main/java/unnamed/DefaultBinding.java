/*
 * A single-constant enum, so INSTANCE is its only value.
 */
package unnamed;

public enum DefaultBinding {
    INSTANCE
}
