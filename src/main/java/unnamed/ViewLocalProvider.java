/*
 * Composition local for a ViewModelStoreOwner with a lazily supplied default. resolveViewOwner
 * falls back to the owner attached to the current view when none is provided.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewLocalProvider {
    public static final LocalKey ViewLocalKey;

    static {
        DefaultValueLambda defaultValue = new DefaultValueLambda(10);
        ViewLocalKey = new LocalKey(0, defaultValue);
    }

    public static ViewModelStoreOwner resolveViewOwner(Composer composer) {
        ComposerInstance groupComposer = (ComposerInstance) composer;
        // Reads the nearest provided owner for this key, which may be null.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) groupComposer.consume(ViewLocalKey);
        if (owner == null) {
            // Each branch opens a group with its own key so the composer can tell which path ran.
            // The single endGroup below closes whichever group was opened.
            groupComposer.startGroup(1260197608);
            // No owner provided: fall back to the one attached to the current view
            owner = ViewOwners.fromView((View) groupComposer.consume(AndroidLocals.localView));
        } else {
            groupComposer.startGroup(1260196492);
        }
        groupComposer.endGroup(false);
        return owner;
    }
}
