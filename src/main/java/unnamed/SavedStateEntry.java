package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** The values kept under one saved-state key (a SavedStateHandle): state.provider saves them. */
public final class SavedStateEntry {
    public final Values state = new Values();

    public static final class Values {
        public final Bundle values = new Bundle();
        public final SavedStateRegistry.SavedStateProvider provider = () -> new Bundle(values);
    }
}
