// Stand-in for the Play Integrity API's IntegrityTokenRequest (see IntegrityManagerFactory).
package com.google.android.play.core.integrity;

public final class IntegrityTokenRequest {
    /**
     * Play Integrity reads these through public nonce() and cloudProjectNumber() methods; this
     * stub keeps package-private fields only.
     */
    final String nonce;
    final Long cloudProjectNumber;

    private IntegrityTokenRequest(String nonce, Long cloudProjectNumber) {
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String nonce;
        private Long cloudProjectNumber;

        public Builder setNonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public Builder setCloudProjectNumber(long cloudProjectNumber) {
            this.cloudProjectNumber = cloudProjectNumber;
            return this;
        }

        public IntegrityTokenRequest build() {
            return new IntegrityTokenRequest(nonce, cloudProjectNumber);
        }
    }
}
