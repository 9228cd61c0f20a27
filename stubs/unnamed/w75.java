package unnamed;

/** Stand-in for Gson's "type variable not among its declaration's parameters" failure. */
public final class w75 {
    private w75() {
    }

    public static void o() {
        throw new java.util.NoSuchElementException();
    }
}
