/*
 * Registers itself as the registry's saved-state provider under a fixed key at construction. On
 * save, it writes the contents of classesToRestore as a string list.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class RestarterSavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    /**
     * Keeps insertion order and drops duplicates; contents are saved as a string array list.
     */
    public final LinkedHashSet classesToRestore = new LinkedHashSet();

    public RestarterSavedStateProvider(SavedStateRegistry registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = BundleKt.bundleOf();
        Collection classes = CollectionUtils2.toList(this.classesToRestore);
        // Uses the list directly when it is already an ArrayList and otherwise copies it into one.
        bundle.putStringArrayList("classes_to_restore",
                classes instanceof ArrayList ? (ArrayList) classes : new ArrayList(classes));
        return bundle;
    }
}
