package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

/** Stand-in for Gson's WildcardTypeImpl: one upper bound, at most one lower bound. */
public final class pn1 implements WildcardType {
    private final Type upper;
    private final Type lower;

    /**
     * Gson throws on other bound counts or primitives; here extra upper bounds drop and several
     * lower bounds become none.
     */
    public pn1(Type[] upperBounds, Type[] lowerBounds) {
        this.upper = SharedHelpers.canonicalizeType(upperBounds[0]);
        this.lower = lowerBounds.length == 1 ? SharedHelpers.canonicalizeType(lowerBounds[0]) : null;
    }

    @Override
    public Type[] getUpperBounds() {
        return new Type[]{upper};
    }

    @Override
    public Type[] getLowerBounds() {
        return lower == null ? SharedHelpers.EMPTY_TYPES : new Type[]{lower};
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WildcardType && SharedHelpers.isSameType(this, (WildcardType) other);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getLowerBounds()) ^ (31 + upper.hashCode());
    }

    @Override
    public String toString() {
        return lower != null ? "? super " + SharedHelpers.getTypeName(lower)
                : upper == Object.class ? "?" : "? extends " + SharedHelpers.getTypeName(upper);
    }
}
