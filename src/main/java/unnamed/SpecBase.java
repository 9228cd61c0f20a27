package unnamed;

/** The common base of animation and transition specs. */
public abstract class SpecBase {
}
