package unnamed;

/** What a navigable node delegates to. */
public interface Navigator {
}
