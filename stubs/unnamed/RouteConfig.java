package unnamed;

/** Stand-in for the GMA Next-Gen SDK's AdChoices placement option of a native request. */
public enum RouteConfig {
    TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT
}
