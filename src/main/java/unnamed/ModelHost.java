package unnamed;

/** What hosts a text field's model. */
public interface ModelHost {
}
