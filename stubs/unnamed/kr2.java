// Stand-in for Compose's MutableState (obfuscated library type).
package unnamed;

public interface kr2 {
    Object getValue();

    void setValue(Object value);
}
