package unnamed;

/** Local limits a regeneration handler checks against. */
public final class Thresholds {
}
