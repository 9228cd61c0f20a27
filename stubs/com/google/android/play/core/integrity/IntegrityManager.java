// Stand-in for the Play Integrity API's IntegrityManager (see IntegrityManagerFactory).
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class IntegrityManager {
    private final String packageName;

    IntegrityManager(String packageName) {
        this.packageName = packageName;
    }

    /** The token is base64url JSON {nonce, cloudProjectNumber, packageName}. */
    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        // Only too-short nonces fail, with IllegalArgumentException; Play Integrity throws
        // IntegrityServiceException and also rejects too-long or non-base64 nonces.
        if (request.nonce == null || request.nonce.length() < 16) {
            return Tasks.forException(new IllegalArgumentException("Integrity nonce too short"));
        }
        JsonObject claims = new JsonObject();
        claims.addProperty("nonce", request.nonce);
        claims.addProperty("cloudProjectNumber", request.cloudProjectNumber);
        claims.addProperty("packageName", packageName);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return Tasks.forResult(new IntegrityTokenResponse(token));
    }
}
