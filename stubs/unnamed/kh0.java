package unnamed;

/** Stand-in for a ConstraintLayout container widget: c0 the measurable bound to it. */
public final class kh0 {
    public Object c0;
}
