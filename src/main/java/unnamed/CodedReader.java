/*
 * Reads protobuf wire-format fields from a stream. readTag yields each field's tag, and the caller
 * then reads the value with readVarint32 or readDelimited, or passes the tag to skipField. lastTag
 * keeps the latest tag so that checkLastTag can confirm a message ended at the expected tag.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads the wire format of a message (protobuf's CodedInputStream): tags, varints and skipped fields. */
public final class CodedReader {
    private final InputStream input;
    private int lastTag;
    public ReaderAdapter reader;

    public CodedReader(InputStream input) {
        this.input = input;
    }

    /** The next field's tag, or 0 at the end of the input. */
    public int readTag() throws IOException {
        int first = input.read();
        // End of input gives tag 0, which means no more fields. Otherwise the byte already read is
        // handed with the stream to VarintReader.readSize to finish the varint.
        lastTag = first == -1 ? 0 : VarintReader.readSize(first, input);
        // Field number 0 (tag >>> 3) is invalid in protobuf, so a tag that decodes to it throws.
        if (first != -1 && lastTag >>> 3 == 0) {
            throw new InvalidMessageException("Invalid tag (zero)");
        }
        return lastTag;
    }

    public void checkLastTag(int value) throws InvalidMessageException {
        if (lastTag != value) {
            throw new InvalidMessageException("The message did not end where expected");
        }
    }

    public int readVarint32() throws IOException {
        int first = input.read();
        if (first == -1) {
            // Unlike in readTag, end of input here means a value was cut off.
            throw InvalidMessageException.truncated();
        }
        return VarintReader.readSize(first, input);
    }

    /** The next length-delimited field's bytes. */
    public LimitedStream readDelimited() throws IOException {
        return new LimitedStream(readVarint32(), input);
    }

    public void skipField(int tag) throws IOException {
        // The low three bits are the wire type: 0 varint, 1 fixed 64-bit, 2 length-delimited, 5
        // fixed 32-bit. Group types 3 and 4, and any other type, throw.
        switch (tag & 7) {
            case 0:
                readVarint32();
                return;
            case 1:
                // skipNBytes throws EOFException if the stream ends before all bytes are skipped.
                input.skipNBytes(8);
                return;
            case 2:
                // The varint gives the length; for example, a length of 10 skips the 10 bytes that
                // follow it.
                input.skipNBytes(readVarint32());
                return;
            case 5:
                input.skipNBytes(4);
                return;
            default:
                throw new InvalidMessageException("Invalid wire type " + (tag & 7));
        }
    }
}
