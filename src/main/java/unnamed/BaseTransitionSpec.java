/*
 * Abstract subclass of SpecBase that declares no members of its own.
 */
package unnamed;

public abstract class BaseTransitionSpec extends SpecBase {
}
