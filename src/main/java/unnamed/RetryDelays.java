package unnamed;

import java.util.Arrays;
import java.util.List;

/** Delays in ms before retrying a failed network call, by attempt (the last one is kept for later attempts). */
public final class RetryDelays {
    public static final List<Long> MILLIS = Arrays.asList(1000L, 2000L, 4000L);

    private RetryDelays() {
    }
}
