package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/** Stand-in for Gson's ParameterizedTypeImpl: owner, raw type and arguments, equal to any JDK form of it. */
public final class on1 implements ParameterizedType {
    private final Type owner;
    private final Type raw;
    private final Type[] arguments;

    public on1(Type owner, Class raw, Type[] arguments) {
        // Unlike Gson, which throws when the owner is null but the raw type is a non-static member
        // class, this constructor accepts any owner, null included.
        this.owner = owner == null ? null : SharedHelpers.canonicalizeType(owner);
        this.raw = SharedHelpers.canonicalizeType(raw);
        this.arguments = arguments.clone();
        for (int index = 0; index < this.arguments.length; index++) {
            Objects.requireNonNull(this.arguments[index]);
            SharedHelpers.checkNotPrimitive(this.arguments[index]);
            this.arguments[index] = SharedHelpers.canonicalizeType(this.arguments[index]);
        }
    }

    @Override
    public Type[] getActualTypeArguments() {
        return arguments.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return owner;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ParameterizedType && SharedHelpers.isSameType(this, (ParameterizedType) other);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(arguments) ^ raw.hashCode() ^ Objects.hashCode(owner);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(SharedHelpers.getTypeName(raw));
        for (int index = 0; index < arguments.length; index++) {
            out.append(index == 0 ? "<" : ", ").append(SharedHelpers.getTypeName(arguments[index]));
        }
        return arguments.length == 0 ? out.toString() : out.append(">").toString();
    }
}
