package unnamed;

/** Stand-in for androidx.profileinstaller's DexProfileData: a profile body in the format version it was read in. */
public final class et0 {
    public final byte[] version;
    public final byte[] body;

    public et0(byte[] version, byte[] body) {
        this.version = version;
        this.body = body;
    }
}
