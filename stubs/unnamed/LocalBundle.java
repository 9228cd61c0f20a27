// Stand-in for the value a Compose library computes from the context, environment and configuration locals.
package unnamed;

import android.content.Context;

public final class LocalBundle {
    public final Context context;
    public final Environment environment;
    public final Object primary;
    public final Object secondary;

    public LocalBundle(Context context, Environment environment, Object primary, Object secondary) {
        this.context = context;
        this.environment = environment;
        this.primary = primary;
        this.secondary = secondary;
    }
}
