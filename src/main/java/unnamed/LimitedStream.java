/*
 * Counts remaining down as bytes arrive from the wrapped stream. Once the count reaches zero, each
 * read answers -1, as at the end of a stream.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** The next size bytes of a stream, as a stream of their own. */
public final class LimitedStream extends FilterInputStream {
    private int remaining;

    public LimitedStream(int size, InputStream input) {
        super(input);
        this.remaining = size;
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int b = super.read();
        if (b >= 0) {
            remaining--;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        // Asks for at most remaining bytes, so a bulk read never crosses the limit; for example, a
        // length of 100 with 30 left reads at most 30.
        int read = super.read(buffer, offset, Math.min(length, remaining));
        // A result of -1 or 0 from the wrapped stream leaves the count unchanged.
        if (read > 0) {
            remaining -= read;
        }
        return read;
    }

    @Override
    public int available() throws IOException {
        // Never reports bytes past the limit, even when the wrapped stream holds more.
        return Math.min(super.available(), remaining);
    }
}
