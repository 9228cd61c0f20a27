package unnamed;

/** The density that a layout's sizes and text are resolved against. */
public interface DensityInfo {
}
