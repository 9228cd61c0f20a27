package unnamed;

import kotlin.jvm.functions.Function0;

/** The update dialog's state: the update shown, whether opening the store failed, and what dismissing it does. */
public final class DialogSlot {
    public final UpdateStatus status;
    public final Repository storeFailed;
    public final Function0 onDismiss;

    public DialogSlot(UpdateStatus status, Repository storeFailed, Function0 onDismiss) {
        this.status = status;
        this.storeFailed = storeFailed;
        this.onDismiss = onDismiss;
    }
}
