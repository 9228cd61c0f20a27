package unnamed;

/** An update the config asks for: required when the redirect cannot be dismissed. */
public final class UpdateStatus {
    public final boolean required;
    public final UpdateInfo info;

    public UpdateStatus(boolean required, UpdateInfo info) {
        this.required = required;
        this.info = info;
    }
}
