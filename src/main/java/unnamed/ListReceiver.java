package unnamed;

import java.util.List;

/** A descriptor builder's annotations. */
public class ListReceiver {
    public List items;
}
