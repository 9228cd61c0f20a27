/*
 * Carries route data alongside ad-request data. The constructor forwards the request part to
 * AdLoadRequest and stores the rest in final fields, which the getters hand back exactly as
 * stored. No field is computed or checked, so null arguments reach the getters unchanged.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds route state. The first nine constructor arguments go to AdLoadRequest and the rest are kept
 * here unchanged.
 */
public final class RouteState extends AdLoadRequest implements RouteAttributes, AdLoaderHolder {
   /**
    * Raw List type, so element types are unchecked and callers must cast what they read.
    */
   public final List entries;
   public final List tags;
   public final boolean isEnabled;
   public final RouteMode mode;
   public final RouteConfig config;
   public final RouteSession session;
   public final RoutePolicy policy;
   public final boolean isLoading;
   public final boolean isVisible;
   public final RouteOptions options;
   public final List history;
   public final boolean isLocked;
   public final boolean isRestored;

   /**
    * Arguments are positional and several share a type (String, Set, Map), so
    * swapping two of them compiles without error.
    */
   public RouteState(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras, Set categoryExclusions, Set neighboringContentUrls, Map serverSideVerification, String requestAgent, List entries, List tags, boolean isEnabled, RouteMode mode, RouteConfig config, RouteSession session, RoutePolicy policy, boolean isLoading, boolean isVisible, RouteOptions options, List history, boolean isLocked, boolean isRestored) {
      // Receives the first nine arguments in their original order; Java requires this call before
      // any field is assigned.
      super(adUnitId, keywords, contentUrl, customTargeting, extras, categoryExclusions, neighboringContentUrls, serverSideVerification, requestAgent);
      // The lists are kept by reference, so later changes the caller makes to them show through
      // getEntries, getTags and getHistory.
      this.entries = entries;
      this.tags = tags;
      this.isEnabled = isEnabled;
      this.mode = mode;
      this.config = config;
      this.session = session;
      this.policy = policy;
      this.isLoading = isLoading;
      this.isVisible = isVisible;
      this.options = options;
      this.history = history;
      this.isLocked = isLocked;
      this.isRestored = isRestored;
   }

   /**
    * Returns the very list passed to the constructor, so changes made through it are seen by every
    * holder of this object.
    */
   @Override
   public final List getHistory() {
      return this.history;
   }

   @Override
   public final List getTags() {
      return this.tags;
   }

   @Override
   public final boolean isEnabled() {
      return this.isEnabled;
   }

   @Override
   public final RoutePolicy getPolicy() {
      return this.policy;
   }

   @Override
   public final RouteSession getSession() {
      return this.session;
   }

   @Override
   public final List getEntries() {
      return this.entries;
   }

   @Override
   public final RouteConfig getConfig() {
      return this.config;
   }

   @Override
   public final RouteMode getMode() {
      return this.mode;
   }

   @Override
   public final boolean isVisible() {
      return this.isVisible;
   }

   @Override
   public final boolean isLoading() {
      return this.isLoading;
   }

   @Override
   public final RouteOptions getOptions() {
      return this.options;
   }

   @Override
   public final boolean isLocked() {
      return this.isLocked;
   }
}
