/*
 * One attach-state listener whose behaviour is fixed at construction by an integer kind, with the
 * target object cast to a type that depends on that kind. Kind 0 keeps a ComponentCallbacksHolder
 * registered on the application context while the view is attached, and the holder's registered
 * flag pairs each registration with one unregistration. Kind 1 reacts once on attach: it stops
 * listening on the target view and asks it to re-apply window insets. Kind 2 disposes a
 * ComposeHostView's composition on detach unless an ancestor is tagged as a pooling container. Any
 * other kind cancels a coroutine Job on detach.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

import com.mitefen.aifaceagingandchanger.R;

import java.util.Iterator;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Fixes which branch runs and so the type target must have: 0 needs a
     * ComponentCallbacksHolder, 1 a View, 2 a ComposeHostView, anything else a Job; a mismatch
     * fails with ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    public AttachStateListener (Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void handleAttach (View view) {}
    private final void handleDetachCleanup (View view) {}

    private final void handleDetach (View view) {}

    @Override
    public final void onViewAttachedToWindow (View view) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                ComponentCallbacksHolder owner = (ComponentCallbacksHolder) target;
                Context context = view.getContext();

                // The shared registered flag makes repeated attaches register the callbacks only
                // once, and it is what the detach branch checks before unregistering.
                if (!owner.registered) {
                    context.getApplicationContext().registerComponentCallbacks(owner.callbacks);
                    owner.registered = true;
                }

                return;
            case 1:
                View parentView = (View) target;

                // Removes itself from the target view, so the insets request happens only on the
                // first attach when this listener was added to that view.
                parentView.removeOnAttachStateChangeListener(this);
                parentView.requestApplyInsets();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow (View view) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                ComponentCallbacksHolder owner = (ComponentCallbacksHolder) target;
                Context context = view.getContext();

                if (owner.registered) {
                    context.getApplicationContext().unregisterComponentCallbacks(owner.callbacks);
                    owner.registered = false;
                }

                return;
            case 1:

                return;
            case 2:
                ComposeHostView composition = (ComposeHostView) target;
                ViewParent parent = composition.getParent();
                // generateSequence calls this step on each element to get the next one and ends
                // the sequence when it returns null, starting from the direct parent.
                ParentStep ancestorFilter = ParentStep.INSTANCE;

                // Keep the composition alive while any ancestor is a pooling container
                for (Iterator iterator = (parent == null ? SequencesKt.emptySequence() : SequencesKt.generateSequence(parent, ancestorFilter)).iterator(); iterator.hasNext();) {
                    ViewParent ancestor = (ViewParent) iterator.next();

                    if (ancestor instanceof View) {
                        View view2 = (View) ancestor;
                        view2.getClass();

                        Object rawTag = view2.getTag(R.id.is_pooling_container_tag);
                        boolean pooling;

                        // A missing or non-Boolean tag counts as not pooling.
                        if (rawTag instanceof Boolean) {
                            pooling = (boolean) rawTag;
                        } else {
                            pooling = false;
                        }

                        if (pooling) {
                            return;
                        }
                    }
                }

                // Reached only when no ancestor is tagged as pooling, including when the view has
                // no parent at all.
                composition.disposeComposition();
                return;
            default:
                // Unsubscribes before cancelling so a later detach of the same view does not
                // cancel the job again.
                view.removeOnAttachStateChangeListener(this);
                ((Job) target).cancel(null);
                return;
        }
    }
}
