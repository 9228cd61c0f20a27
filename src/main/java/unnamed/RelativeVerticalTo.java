/*
 * Describes a path command that moves vertically by dy relative to the current point, and compares
 * by that offset alone.
 */
package unnamed;

public final class RelativeVerticalTo extends PathCommand
{
    public final float dy;
    public RelativeVerticalTo(final float dy)
    {
        super(3);
        this.dy = dy;
        return;
    }
    @Override
    public final String toString()
    {
        return "RelativeVerticalTo(dy=" + this.dy + ")";
    }
    @Override
    public final int hashCode()
    {
        return Float.hashCode(this.dy);
    }
    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. Float.hashCode
     * follows the same bit-based rule, so equal commands always hash alike.
     */
    @Override
    public final boolean equals(final Object other)
    {
        if (this == other) {
            return true;
            }
        if (!(other instanceof RelativeVerticalTo)) {
            return false;
            }
        final RelativeVerticalTo it = (RelativeVerticalTo) other;
        if ( Float.compare(this.dy, it.dy) == 0 ) {
            return true;
            } else {
            return false;
            }
    }
}
