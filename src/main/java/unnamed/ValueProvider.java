/*
 * Declares one method, resolve, which returns a value typed as Object.
 */
package unnamed;

public interface ValueProvider {

    Object resolve();
}
