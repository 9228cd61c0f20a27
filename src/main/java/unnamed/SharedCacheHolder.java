/*
 * Creates one shared Converter at class load and exposes it statically.
 */
package unnamed;

public abstract class SharedCacheHolder {
    public static final Converter cache;

    static {
        cache = new Converter(1, new ConverterParam(8));
    }
}
