package unnamed;

/** Stand-in for androidx.activity's ActivityResultContract (the app calls none of its members). */
public abstract class o3 {
}
