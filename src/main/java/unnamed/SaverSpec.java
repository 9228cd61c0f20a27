package unnamed;

/** Saves a value to something a Bundle holds and restores it. */
public interface SaverSpec {
    Object save(Object value);

    Object restore(Object saved);
}
