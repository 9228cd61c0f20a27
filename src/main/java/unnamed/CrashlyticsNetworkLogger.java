/*
 * Writes redacted network breadcrumbs to the Crashlytics log. logEvent joins a namespace and parts
 * with colons. The helpers supply fixed namespaces for recovery and transfer-failure events.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsNetworkLogger {
   /**
    * Its instance is cast to LoggerProvider on every log call, and that provider's logger supplies
    * Crashlytics.
    */
   public final CloseableCoroutine crashlyticsHolder;

   public CrashlyticsNetworkLogger(CloseableCoroutine crashlyticsHolder) {
      this.crashlyticsHolder = crashlyticsHolder;
   }

   /**
    * A null part, or a part whose text or redacted text is null, is skipped without adding a
    * colon. For example, ("net_recovery", "GET", null, "retry") yields three colon-separated
    * pieces, not four.
    */
   public final void logEvent(String namespace, Object... rest) {
      StringBuilder builder = new StringBuilder(namespace);
      for (Object part : rest) {
         if (part != null) {
            String text = part.toString();
            if (text != null) {
               String redacted = LogRedactor.redact(text);
               if (redacted != null) {
                  builder.append(':');
                  builder.append(redacted);
               }
            }
         }
      }
      String message = builder.toString();
      try {
         // When Crashlytics is unavailable the message is dropped. Any exception here is caught so
         // logging cannot fail the caller.
         FirebaseCrashlytics crashlytics = ((LoggerProvider) this.crashlyticsHolder.instance).getLogger().getCrashlytics();
         if (crashlytics != null) {
            String sanitized = CrashlyticsSanitizer.sanitizeMessage(message);
            if (sanitized != null) {
               crashlytics.log(sanitized);
            }
         }
      } catch (Throwable e) {
         // Logging must never break the caller
      }
   }

   public final void logRecovery(String method, String url, boolean canRetry) {
      // The URL is redacted here and again inside logEvent.
      this.logEvent("net_recovery", method, url != null ? LogRedactor.redact(url) : null, canRetry ? "retry" : "no_retry");
   }

   public final void logTransferFailure(String method, NetworkError error) {
      this.logEvent("net_transfer_failed", method, LogRedactor.describeError(error), SharedHelpers.getStatusCode(error));
   }
}
