/*
 * Binder callback for the in-app review service that completes a task with the confirmation_intent
 * parcelable from the reply bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class InAppReviewCallback extends BinderCallbackBase {
    public final TaskCompletionSource taskSource;
    public final ReviewServiceClient reviewService;
    public final PlayLogger logger;

    public InAppReviewCallback(ReviewServiceClient reviewService, TaskCompletionSource taskSource) {
        super(2);
        PlayLogger logger = new PlayLogger("OnRequestInstallCallback");
        this.reviewService = reviewService;
        // Binds this stub to the callback interface descriptor so incoming binder calls for it are
        // dispatched here.
        this.attachInterface(this, "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
        this.logger = logger;
        this.taskSource = taskSource;
    }

    // The review service answers with the intent that launches the review flow.
    @Override
    public final void onResult(Bundle result) {
        logger.info("onGetLaunchReviewFlowInfo");
        // trySetResult ignores a reply after the task is already complete instead of throwing.
        taskSource.trySetResult(result.getParcelable("confirmation_intent"));
    }
}
