package unnamed;

import kotlin.random.Random;

/** Stand-in for Kotlin's Random: h(from, until) a long in [from, until), g() any long. */
public class r1 {
    public long h(long from, long until) {
        return Random.Default.nextLong(from, until);
    }

    public long g() {
        return Random.Default.nextLong();
    }
}
