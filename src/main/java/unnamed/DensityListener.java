package unnamed;

/** Told when the density of the layout it sits in changes. */
public interface DensityListener {
    void onDensityChange();
}
