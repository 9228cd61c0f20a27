package unnamed;

/** The reference slot a "play" param drops when it holds no photo. */
public final class MatchSpec {
    public final Object key;

    public MatchSpec(Object key) {
        this.key = key;
    }
}
