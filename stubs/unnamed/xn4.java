/*
 * Fills a new array of count bytes by looping over partial reads, throwing IOException if the
 * stream ends first.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for androidx.profileinstaller's readBytes: exactly count bytes, or an IOException. */
public final class xn4 {
    private xn4() {
    }

    public static byte[] l0(InputStream in, int count) throws IOException {
        byte[] bytes = new byte[count];
        for (int read = 0; read < count; ) {
            int n = in.read(bytes, read, count - read);
            if (n < 0) {
                throw new IOException("Not enough bytes to read: " + count);
            }
            read += n;
        }
        return bytes;
    }
}
