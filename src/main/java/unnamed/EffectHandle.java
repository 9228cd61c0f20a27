/*
 * A handle an effect keeps, released by calling dispose.
 */
package unnamed;

public interface EffectHandle {
    void dispose();
}
