package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the actions reported for a text classification. */
public class Reporter {
    public final List<Object> entries = new ArrayList<>();
}
