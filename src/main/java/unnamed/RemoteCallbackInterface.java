package unnamed;

import android.os.IInterface;

/** A browser's Custom Tabs service, as the app calls it over a binder (ServiceProxy). */
public interface RemoteCallbackInterface extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
