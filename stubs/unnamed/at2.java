package unnamed;

/** The size of one icon unit in px. */
public final class at2 {
    public final float a;

    public at2(float unit) {
        this.a = unit;
    }
}
