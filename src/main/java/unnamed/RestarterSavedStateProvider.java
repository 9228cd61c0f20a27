package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class RestarterSavedStateProvider implements StateProvider {
    public final LinkedHashSet classesToRestore = new LinkedHashSet();

    public RestarterSavedStateProvider(StateRegistry registry) {
        // Registers itself under this fixed key as soon as it is constructed.
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = BundleHelper.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
        Collection classes = (Collection) CollectionUtils2.toList(this.classesToRestore);
        // Writes the class names in the set's insertion order; an empty set still writes an empty
        // list.
        bundle.putStringArrayList("classes_to_restore",
                classes instanceof ArrayList ? (ArrayList) classes : new ArrayList(classes));
        return bundle;
    }
}
