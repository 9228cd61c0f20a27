package unnamed;

/** Stand-in for Play Core's client of the Play session service (Google Play is not available here). */
public final class HpoaClient {
    public HpoaConnection connection;
}
