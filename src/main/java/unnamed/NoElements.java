package unnamed;

import java.util.Collections;
import java.util.Iterator;
import kotlin.sequences.Sequence;

/** The empty sequence. */
public final class NoElements implements Sequence {
    public static final NoElements INSTANCE = new NoElements();

    private NoElements() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
