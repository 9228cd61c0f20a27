package unnamed;

/** A remeasure callback's captures: the prefetch state it hands on. */
public final class SelectionObserver$doRemeasure$1 {
    public final Object prefetchState;

    public SelectionObserver$doRemeasure$1(Object prefetchState) {
        this.prefetchState = prefetchState;
    }
}
