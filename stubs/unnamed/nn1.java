package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

/** Stand-in for Gson's GenericArrayTypeImpl: an array of a generic component, equal to any JDK form of it. */
public final class nn1 implements GenericArrayType {
    private final Type component;

    public nn1(Type component) {
        this.component = SharedHelpers.canonicalizeType(component);
    }

    @Override
    public Type getGenericComponentType() {
        return component;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GenericArrayType && SharedHelpers.isSameType(this, (GenericArrayType) other);
    }

    @Override
    public int hashCode() {
        return component.hashCode();
    }

    @Override
    public String toString() {
        return SharedHelpers.getTypeName(component) + "[]";
    }
}
