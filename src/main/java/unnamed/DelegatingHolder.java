/*
 * A HolderVariant that only carries one PointerChange as its delegate.
 */
package unnamed;

public final class DelegatingHolder extends HolderVariant {

    public final PointerChange delegate;

    public DelegatingHolder(PointerChange delegate) {
        this.delegate = delegate;
    }
}
