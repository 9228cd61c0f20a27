package unnamed;

/** Stand-in for a ConstraintLayout widget: f0 the measurable bound to it, g0 its container (or null). */
public final class dh0 {
    public Object f0;
    public kh0 g0;
}
