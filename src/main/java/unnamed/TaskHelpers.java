package unnamed;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class TaskHelpers {
    /** The first match at or after from, or null. */
    public static MatchResult firstMatch(Matcher matcher, int from, CharSequence input) {
        return from <= input.length() && matcher.find(from) ? matcher.toMatchResult() : null;
    }
}
