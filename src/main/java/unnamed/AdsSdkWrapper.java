/*
 * Final subclass that only passes its constructor argument on to the superclass.
 */
package unnamed;

import ads_mobile_sdk.iu0;
import ads_mobile_sdk.ku0;

public final class AdsSdkWrapper extends iu0 {
    public AdsSdkWrapper(ku0 params) {
        super(params);
    }
}
