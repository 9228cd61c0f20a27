package unnamed;

/** A screen of the app, by its route. */
public final class Placement {
    public final String route;

    public Placement(String route) {
        this.route = route;
    }
}
