/*
 * Ties a saved-state provider to a lifecycle. attach registers the entry's provider under the tag
 * and starts observing. On ON_DESTROY the observer clears the attached flag and removes itself, so
 * attach can be called again afterwards. A second attach while still attached only reports through
 * ErrorLog.fail.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public final class LifecycleRegistration implements LifecycleEventObserver, AutoCloseable {
   public boolean attached;
   public final String tag;
   public final SavedStateEntry registry;

   public LifecycleRegistration(String tag, SavedStateEntry registry) {
      this.tag = tag;
      this.registry = registry;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if(event == Lifecycle.Event.ON_DESTROY) {
         this.attached = false;
         source.getLifecycle().removeObserver(this);
      }

   }

   public final void attach(SavedStateRegistry stateRegistry, Lifecycle lifecycle) {
      if(!this.attached) {
         this.attached = true;
         lifecycle.addObserver(this);
         // Casts the entry's stored provider; a ClassCastException results if that object is not a
         // SavedStateProvider.
         SavedStateRegistry.SavedStateProvider provider = (SavedStateRegistry.SavedStateProvider)this.registry.state.provider;
         stateRegistry.registerSavedStateProvider(this.tag, provider);
      } else {
         ErrorLog.fail("Already attached to lifecycleOwner");
      }

   }

   @Override
   public final void close() {
   }
}
