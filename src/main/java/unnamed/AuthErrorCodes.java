/*
 * Two fixed sets of error-code strings: four grouped as session errors and two as retry errors,
 * matched by exact string.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class AuthErrorCodes {
    public static final Set<String> sessionErrorCodes = SetsKt.setOf(new String[]{"DEVICE_SESSION_REFRESH_REQUIRED", "DEVICE_SESSION_INVALID", "SESSION_INVALID", "SIGNATURE_INVALID"});
    public static final Set<String> retryErrorCodes = SetsKt.setOf(new String[]{"SIGNED_REQUEST_RETRY_REQUIRED", "REPLAY_DETECTED"});
}
