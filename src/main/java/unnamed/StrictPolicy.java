package unnamed;

/** What fragment strict mode does on a violation (FragmentStrictMode.Policy); DEFAULT only logs. */
public final class StrictPolicy {
    public static final StrictPolicy DEFAULT = new StrictPolicy();

    private StrictPolicy() {}
}
