package unnamed;

/** Where an imported photo came from. */
public enum ImageSource {
    Camera, Gallery
}
