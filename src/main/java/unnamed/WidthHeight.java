/*
 * Two constants naming the width and the height dimension.
 */
package unnamed;

public enum WidthHeight {
    Width,
    Height
}
