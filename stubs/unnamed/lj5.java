package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Stand-in for Kotlin's coerceIn and androidx.profileinstaller's profile reading and writing. A profile is kept as the
 * bytes after its header (one et0); it is written only in the version it was read in (no transcoding).
 */
public final class lj5 {
    public static final byte[] c = {'p', 'r', 'o', 0};
    public static final byte[] d = {'p', 'r', 'm', 0};

    private lj5() {
    }

    public static float p(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int q(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static et0[] R(InputStream in, byte[] version, String apkName) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[512];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        return new et0[]{new et0(version, body.toByteArray())};
    }

    public static et0[] O(InputStream in, byte[] metadataVersion, byte[] desiredVersion, et0[] profile) {
        return profile;
    }

    public static boolean h0(OutputStream out, byte[] version, et0[] profile) throws IOException {
        for (et0 data : profile) {
            if (!Arrays.equals(data.version, version)) {
                return false;
            }
            out.write(data.body);
        }
        return true;
    }
}
