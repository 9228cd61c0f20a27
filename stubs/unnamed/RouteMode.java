package unnamed;

/** Stand-in for the GMA Next-Gen SDK's native media aspect ratio option. */
public enum RouteMode {
    UNKNOWN, ANY, LANDSCAPE, PORTRAIT, SQUARE
}
