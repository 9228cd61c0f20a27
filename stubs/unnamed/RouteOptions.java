package unnamed;

/** Stand-in for the video options of the GMA Next-Gen SDK's native request (the app passes none). */
public final class RouteOptions {
}
