package unnamed;

/** What the config says about the newer version: the note to show and the latest version name. */
public final class UpdateInfo {
    public final String message;
    public final String latestVersion;

    public UpdateInfo(String message, String latestVersion) {
        this.message = message;
        this.latestVersion = latestVersion;
    }
}
