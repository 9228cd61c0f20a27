package unnamed;

/** Stand-in for an option object of the GMA Next-Gen SDK's native request (the app passes none). */
public final class RouteSession {
}
