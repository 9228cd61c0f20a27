package unnamed;

/** Stand-in for Compose's LayoutCoordinates: K maps a packed screen position to local. */
public interface m82 {
    long K(long screenPosition);
}
