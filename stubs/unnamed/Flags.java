// Stand-in for a Compose compiler flags constant.
package unnamed;

public final class Flags {
    public static final int VALUE = 0;

    private Flags() {}
}
