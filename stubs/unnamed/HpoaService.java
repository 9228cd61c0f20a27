package unnamed;

import android.os.IInterface;

/** Stand-in for the interface of a Google Play session service (Google Play is not available here). */
public interface HpoaService extends IInterface {
    String DESCRIPTOR = "unnamed.HpoaService";
}
