package unnamed;

/** The app's four small drawn icons. */
public enum IconResize {
    Download,
    Share,
    Report,
    Premium
}
