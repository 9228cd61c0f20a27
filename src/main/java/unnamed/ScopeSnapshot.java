package unnamed;

import java.util.List;

/** The scopes found for a value in a composition. */
public final class ScopeSnapshot {
    public final List scopes;

    public ScopeSnapshot(List scopes) {
        this.scopes = scopes;
    }
}
