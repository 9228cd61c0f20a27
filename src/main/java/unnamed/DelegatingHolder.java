package unnamed;

/**
 * A HolderVariant that only carries the wrapped item.
 */
public final class DelegatingHolder extends HolderVariant {

    public final ResultItem delegate;

    public DelegatingHolder(ResultItem delegate) {
        this.delegate = delegate;
    }
}
