// Stand-in for Compose's composition-local accessor scope (part of the renderer stand-in).
package unnamed;

public interface LocalScope {
    Object getCurrentValue(LocalKey key);
}
