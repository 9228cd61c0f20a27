/*
 * Wraps a ku0 loader by passing it unchanged to the iu0 superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.iu0;
import ads_mobile_sdk.ku0;

public final class AdsLoaderWrapper extends iu0 {
   public AdsLoaderWrapper(ku0 loader) {
      super(loader);
   }
}
