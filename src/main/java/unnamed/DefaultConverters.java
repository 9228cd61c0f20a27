/*
 * Holds two shared ValueConverter constants, built from ValueFactory 5 and 6.
 */
package unnamed;

public abstract class DefaultConverters {
    public static final ValueConverter PRIMARY = new ValueConverter(0, new ValueFactory(5));
    public static final ValueConverter SECONDARY = new ValueConverter(0, new ValueFactory(6));
}
