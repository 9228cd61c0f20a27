package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import com.mitefen.aifaceagingandchanger.R;

/** Finds the view-model store owner of a view tree. */
public final class ViewOwners {
    private ViewOwners() {
    }

    /** The owner set on the view or its nearest ancestor that has one, or null. */
    public static ViewModelStoreOwner fromView(View view) {
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            Object owner = ((View) current).getTag(R.id.view_tree_view_model_store_owner);
            if (owner instanceof ViewModelStoreOwner) {
                return (ViewModelStoreOwner) owner;
            }
        }
        return null;
    }
}
