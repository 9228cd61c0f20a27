package unnamed;

/** The result of waiting for a long press: released (DelegatingHolder), interrupted or cancelled. */
public abstract class HolderVariant {
}
