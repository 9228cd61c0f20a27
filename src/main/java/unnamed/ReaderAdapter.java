package unnamed;

import java.io.IOException;
import java.util.function.IntPredicate;

/** Reads fields from a CodedReader for a message schema (protobuf's CodedInputStreamReader). */
public final class ReaderAdapter {
    public final CodedReader input;

    public ReaderAdapter(CodedReader input) {
        this.input = input;
        input.reader = this;
    }

    /** Adds a repeated enum field's values, one (wire type 0) or packed (2); values the verifier refuses are dropped. */
    public void readEnumList(int tag, FlagList target, IntPredicate verifier) throws IOException {
        if ((tag & 7) == 0) {
            int value = input.readVarint32();
            if (verifier.test(value)) {
                target.add(value);
            }
        } else if ((tag & 7) == 2) {
            LimitedStream packed = input.readDelimited();
            for (int b = packed.read(); b != -1; b = packed.read()) {
                int value = VarintReader.readSize(b, packed);
                if (verifier.test(value)) {
                    target.add(value);
                }
            }
        } else {
            input.skipField(tag);
        }
    }
}
