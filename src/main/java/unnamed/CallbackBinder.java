package unnamed;

import android.os.IInterface;

/** The app's side of a Custom Tabs session, that the browser calls back. */
public interface CallbackBinder extends IInterface {
}
