package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class VarintReader {
    private VarintReader() {}

    /** Reads the rest of a base-128 varint whose first byte was read; bits past 32 are dropped. */
    public static int readSize(int firstByte, InputStream input) throws IOException {
        int result = firstByte & 0x7f;
        boolean more = (firstByte & 0x80) != 0;
        for (int shift = 7; more; shift += 7) {
            if (shift >= 70) {
                throw new InvalidMessageException("Malformed varint");
            }
            int b = input.read();
            if (b == -1) {
                throw InvalidMessageException.truncated();
            }
            if (shift < 32) {
                result |= (b & 0x7f) << shift;
            }
            more = (b & 0x80) != 0;
        }
        return result;
    }
}
