package unnamed;

public final class SetCopies {
    // Ends building a key set; the set is only read from here on.
    public static NameSet freeze(NameSet set) {
        return set;
    }
}
