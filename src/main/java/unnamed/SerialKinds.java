package unnamed;

/** The kinds of a serial descriptor. */
public enum SerialKinds {
    CLASS, ENUM
}
