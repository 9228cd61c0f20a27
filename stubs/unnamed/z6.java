package unnamed;

/** Stand-in for a kotlinx.coroutines internal Symbol: a named marker object. */
public final class z6 {
    public final String name;

    public z6(String name, int kind) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
