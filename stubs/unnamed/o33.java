// Stand-in for a float state (obfuscated library type).
package unnamed;

public interface o33 {
    void i(float value);
}
