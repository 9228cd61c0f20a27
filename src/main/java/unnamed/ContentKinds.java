package unnamed;

/** The kinds of content a text field holds, for autofill. */
public final class ContentKinds {
    public static final String emailAddress = "emailAddress";
    public static final String password = "password";
    public static final String phoneNumber = "phoneNumber";

    private ContentKinds() {
    }
}
