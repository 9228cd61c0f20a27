package unnamed;

/** Stand-in for androidx.profileinstaller's DiagnosticsCallback: a result code and its data. */
public interface xd3 {
    void c(int code, Object data);
}
