package unnamed;

import java.util.regex.Pattern;

// A regular expression; c tells whether it matches the whole input.
public final class kj3 {
    private final Pattern pattern;

    public kj3(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public boolean c(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
