package unnamed;

/** An edit an input method sends: it changes a value into the next one. */
public interface TextEditOp {
    TextValue apply(TextValue value);
}
