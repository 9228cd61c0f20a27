package unnamed;

import java.util.function.IntPredicate;

/** The verifier of the flags enum. Its values are not listed in the message, so every value is kept. */
public final class FlagCodec {
    public static final IntPredicate VERIFIER = value -> true;

    private FlagCodec() {}
}
