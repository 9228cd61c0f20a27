package unnamed;

/** Stand-in for androidx.activity's ActivityResultRegistryOwner. */
public interface f4 {
    b4 getActivityResultRegistry();
}
