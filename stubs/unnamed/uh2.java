package unnamed;

/** Stand-in for androidx.activity-compose's LocalActivityResultRegistryOwner (a composition local key). */
public final class uh2 {
    public static final Object a = "LocalActivityResultRegistryOwner";

    private uh2() {
    }
}
