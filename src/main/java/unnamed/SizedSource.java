package unnamed;

import java.util.Map;

/** A measured result: its size, its alignment lines and the placement it runs. */
public interface SizedSource {
    Map getMap();

    void reset();

    int getCount();

    int getSize();
}
