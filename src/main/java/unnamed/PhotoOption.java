package unnamed;

/**
 * Feature options that carry a photo of their own, named by type, with the user's extra text.
 */
public interface PhotoOption {
    String getExtra();

    String getType();
}
