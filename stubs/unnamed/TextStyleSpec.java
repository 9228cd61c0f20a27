package unnamed;

/** Stand-in for Compose's TextStyle as the dialog names it; every text style is a Shape (see TextStyleFactory). */
public interface TextStyleSpec {
}
