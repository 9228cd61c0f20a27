/*
 * A SizedSource that holds nothing. getMap returns NoEntries.INSTANCE, reset does nothing, and
 * getCount and getSize return 0 for every index.
 */
package unnamed;

import java.util.Map;

public final class IndexedEmptyHolder implements SizedSource {
    public final int index;

    public IndexedEmptyHolder(int i) {
        this.index = i;
    }

    private final void clearFirst() {
    }

    private final void clearSecond() {
    }

    private final void clearThird() {
    }

    @Override
    public final Map getMap() {
        return NoEntries.INSTANCE;
    }

    @Override
    public final void reset() {
    }

    /**
     * Every branch of the switch falls through to the same return, so index 0, 1 or any other
     * value yields 0.
     */
    @Override
    public final int getCount() {
        switch (this.index) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }

        return 0;
    }

    @Override
    public final int getSize() {
        switch (this.index) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }

        return 0;
    }
}
