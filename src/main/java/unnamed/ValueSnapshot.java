package unnamed;

/** One value of a transformed value. */
public class ValueSnapshot {
}
