package unnamed;

/** Stand-in for Play Core's client of the Play in-app review service (Google Play is not available here). */
public final class ReviewServiceClient {
}
