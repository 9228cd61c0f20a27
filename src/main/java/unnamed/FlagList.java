/*
 * Keeps Integer values in an ArrayList behind AbstractList. Writes go through add(int, Integer),
 * since AbstractList routes append and addAll there. Once makeImmutable has run, that method
 * throws through ImmutableGuard. mutableCopy always returns a fresh writable list with the same
 * values, even when the source is frozen, such as EMPTY.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/** A repeated enum field's values (protobuf's IntList); EMPTY and the lists of a frozen message refuse writes. */
public final class FlagList extends AbstractList<Integer> implements RandomAccess {
    public static final FlagList EMPTY = new FlagList();
    private final ArrayList<Integer> values = new ArrayList<>();
    private boolean mutable = true;

    static {
        // The static block runs right after EMPTY is built, so EMPTY is frozen during class
        // initialisation.
        EMPTY.makeImmutable();
    }

    @Override
    public Integer get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public void add(int index, Integer value) {
        if (!mutable) {
            ImmutableGuard.reject();
        }
        values.add(index, value);
    }

    public boolean isMutable() {
        return mutable;
    }

    public void makeImmutable() {
        mutable = false;
    }

    public FlagList mutableCopy() {
        FlagList copy = new FlagList();
        copy.values.addAll(values);
        return copy;
    }
}
