/*
 * Holds a saved job as read by Gson. Every field is nullable, and toJobRecord validates the fields
 * and converts them into a JobRecord that wraps a RenderJob. Conversion finds the FeatureType
 * named by route, ignoring case, and continues only if it is the type the caller passed. jobId,
 * featureKey and reservationId must be non-blank after trimming, and createdAtMs must be positive;
 * otherwise the result is null. Missing optional values fall back to an empty label, zero reserved
 * coins and no settlement. equals, hashCode and toString cover all fifteen fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

final class StoredJob {
    /**
     * Every field is a String or a boxed type, so a key missing from the JSON stays null rather
     * than becoming a primitive default such as 0 or false. toJobRecord decides what each null
     * means.
     */
    @SerializedName("route") private final String route;
    @SerializedName("jobId") private final String jobId;
    @SerializedName("statusUrl") private final String statusUrl;
    @SerializedName("waitingCount") private final Integer waitingCount;
    @SerializedName("pollAfterMs") private final Long pollAfterMs;
    @SerializedName("statusExpiresAtMs") private final Long statusExpiresAtMs;
    @SerializedName("statusExpiresInMs") private final Long statusExpiresInMs;
    @SerializedName("pollRecoveryToken") private final String pollRecoveryToken;
    @SerializedName("featureKey") private final String featureKey;
    @SerializedName("label") private final String label;
    @SerializedName("createdAtMs") private final Long createdAtMs;
    @SerializedName("beforeImagePath") private final String beforeImagePath;
    @SerializedName("reservationId") private final String reservationId;
    @SerializedName("reservedCoins") private final Integer reservedCoins;
    @SerializedName("requiresSettlement") private final Boolean requiresSettlement;

    /**
     * Gives Gson an instance with every field null. Fields absent from the JSON keep that null.
     */
    public StoredJob() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public StoredJob(String route, String jobId, String statusUrl, Integer waitingCount, Long pollAfterMs, Long statusExpiresAtMs, Long statusExpiresInMs, String pollRecoveryToken, String featureKey, String label, Long createdAtMs, String beforeImagePath, String reservationId, Integer reservedCoins, Boolean requiresSettlement) {
        this.route = route;
        this.jobId = jobId;
        this.statusUrl = statusUrl;
        this.waitingCount = waitingCount;
        this.pollAfterMs = pollAfterMs;
        this.statusExpiresAtMs = statusExpiresAtMs;
        this.statusExpiresInMs = statusExpiresInMs;
        this.pollRecoveryToken = pollRecoveryToken;
        this.featureKey = featureKey;
        this.label = label;
        this.createdAtMs = createdAtMs;
        this.beforeImagePath = beforeImagePath;
        this.reservationId = reservationId;
        this.reservedCoins = reservedCoins;
        this.requiresSettlement = requiresSettlement;
    }

    /**
     * The getters return raw stored values, possibly null or padded with whitespace, without the
     * trimming and checks toJobRecord applies.
     */
    public final String getFeatureKey() {
        return this.featureKey;
    }

    public final String getJobId() {
        return this.jobId;
    }

    public final Boolean getRequiresSettlement() {
        return this.requiresSettlement;
    }

    public final String getReservationId() {
        return this.reservationId;
    }

    public final Integer getReservedCoins() {
        return this.reservedCoins;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all fifteen fields with Intrinsics.areEqual, which treats two nulls as equal,
        // so two jobs with every field null are equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoredJob)) {
            return false;
        }
        StoredJob storedJob = (StoredJob) other;
        if (!Intrinsics.areEqual(this.route, storedJob.route)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.jobId, storedJob.jobId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusUrl, storedJob.statusUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.waitingCount, storedJob.waitingCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pollAfterMs, storedJob.pollAfterMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusExpiresAtMs, storedJob.statusExpiresAtMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusExpiresInMs, storedJob.statusExpiresInMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pollRecoveryToken, storedJob.pollRecoveryToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.featureKey, storedJob.featureKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, storedJob.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAtMs, storedJob.createdAtMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beforeImagePath, storedJob.beforeImagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reservationId, storedJob.reservationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reservedCoins, storedJob.reservedCoins)) {
            return false;
        }
        return Intrinsics.areEqual(this.requiresSettlement, storedJob.requiresSettlement);
    }

    /**
     * Returns null unless route names exactly the featureType passed in. A missing or unknown
     * route is never replaced by the caller's type.
     */
    public final JobRecord toJobRecord(FeatureType featureType) {
        FeatureType matched;
        Object candidate;
        FeatureType.Companion.getClass();
        String route = this.route;
        // Linear search over the FeatureType entries comparing name() with route, ignoring case: a
        // route of "abc" matches an entry named ABC. The first match wins, and a null route
        // matches no entry.
        Iterator iterator = FeatureType.getEntries().iterator();
        while (true) {
            matched = null;
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
            if (StringsKt.equals(((FeatureType) candidate).name(), route, true)) {
                break;
            }
        }
        FeatureType found = (FeatureType) candidate;
        // Reference comparison is enough because both sides are enum constants. A found type that
        // differs from featureType leaves matched null, so the method returns null.
        if (found != null && found == featureType) {
            matched = found;
        }
        if (matched == null) {
            return null;
        }
        String rawJobId = this.jobId;
        // Trimming turns " 42 " into "42" in the record, while a value of only spaces counts as
        // blank and makes the result null. The same rule applies to featureKey and reservationId
        // below.
        String jobId = rawJobId != null ? StringsKt.trim((CharSequence) rawJobId).toString() : null;
        if (jobId == null || jobId.length() <= 0) {
            jobId = null;
        }
        if (jobId == null) {
            return null;
        }
        String rawFeatureKey = this.featureKey;
        String featureKey = rawFeatureKey != null ? StringsKt.trim((CharSequence) rawFeatureKey).toString() : null;
        if (featureKey == null || featureKey.length() <= 0) {
            featureKey = null;
        }
        if (featureKey == null) {
            return null;
        }
        String rawReservationId = this.reservationId;
        String reservationId = rawReservationId != null ? StringsKt.trim((CharSequence) rawReservationId).toString() : null;
        if (reservationId == null || reservationId.length() <= 0) {
            reservationId = null;
        }
        if (reservationId == null) {
            return null;
        }
        Long created = this.createdAtMs;
        // A missing createdAtMs becomes 0 and, like a negative value, makes the result null.
        long createdAt = created != null ? created.longValue() : 0L;
        if (createdAt <= 0) {
            return null;
        }
        String statusUrl = this.statusUrl;
        Integer waitingCount = this.waitingCount;
        Long pollAfterMs = this.pollAfterMs;
        Long statusExpiresAtMs = this.statusExpiresAtMs;
        Long statusExpiresInMs = this.statusExpiresInMs;
        String recoveryToken = this.pollRecoveryToken;
        // The recovery token is only kept for feature types that support it
        if (recoveryToken == null || !found.supportsRecovery) {
            recoveryToken = null;
        }
        // statusUrl, waitingCount and the three timing values pass through without checks and may
        // still be null in the RenderJob.
        RenderJob pollState = new RenderJob(found, jobId, statusUrl, waitingCount, pollAfterMs, statusExpiresAtMs, statusExpiresInMs, recoveryToken);
        String label = this.label;
        // A null label becomes an empty string, while beforeImagePath stays nullable.
        if (label == null) {
            label = "";
        }
        String labelText = label;
        String beforeImagePath = this.beforeImagePath;
        Integer coins = this.reservedCoins;
        // A null reservedCoins becomes 0 and a null requiresSettlement becomes false, so a job
        // saved without them converts with zero coins and no settlement.
        int reservedCoins = coins != null ? coins.intValue() : 0;
        Boolean settlement = this.requiresSettlement;
        return new JobRecord(pollState, featureKey, labelText, createdAt, beforeImagePath, reservationId, reservedCoins, settlement != null ? settlement.booleanValue() : false);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as result = (result + hash) * 31, using 0 for
        // null, so it agrees with equals. With only route set, to hash h, the result is h * 31^14,
        // wrapping on int overflow.
        String route = this.route;
        int result = (route == null ? 0 : route.hashCode()) * 31;
        String jobId = this.jobId;
        result = (result + (jobId == null ? 0 : jobId.hashCode())) * 31;
        String statusUrl = this.statusUrl;
        result = (result + (statusUrl == null ? 0 : statusUrl.hashCode())) * 31;
        Integer waitingCount = this.waitingCount;
        result = (result + (waitingCount == null ? 0 : waitingCount.hashCode())) * 31;
        Long pollAfterMs = this.pollAfterMs;
        result = (result + (pollAfterMs == null ? 0 : pollAfterMs.hashCode())) * 31;
        Long statusExpiresAtMs = this.statusExpiresAtMs;
        result = (result + (statusExpiresAtMs == null ? 0 : statusExpiresAtMs.hashCode())) * 31;
        Long statusExpiresInMs = this.statusExpiresInMs;
        result = (result + (statusExpiresInMs == null ? 0 : statusExpiresInMs.hashCode())) * 31;
        String pollRecoveryToken = this.pollRecoveryToken;
        result = (result + (pollRecoveryToken == null ? 0 : pollRecoveryToken.hashCode())) * 31;
        String featureKey = this.featureKey;
        result = (result + (featureKey == null ? 0 : featureKey.hashCode())) * 31;
        String label = this.label;
        result = (result + (label == null ? 0 : label.hashCode())) * 31;
        Long createdAtMs = this.createdAtMs;
        result = (result + (createdAtMs == null ? 0 : createdAtMs.hashCode())) * 31;
        String beforeImagePath = this.beforeImagePath;
        result = (result + (beforeImagePath == null ? 0 : beforeImagePath.hashCode())) * 31;
        String reservationId = this.reservationId;
        result = (result + (reservationId == null ? 0 : reservationId.hashCode())) * 31;
        Integer reservedCoins = this.reservedCoins;
        result = (result + (reservedCoins == null ? 0 : reservedCoins.hashCode())) * 31;
        Boolean requiresSettlement = this.requiresSettlement;
        return result + (requiresSettlement != null ? requiresSettlement.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String route = this.route;
        String jobId = this.jobId;
        String statusUrl = this.statusUrl;
        Integer waitingCount = this.waitingCount;
        Long pollAfterMs = this.pollAfterMs;
        Long statusExpiresAtMs = this.statusExpiresAtMs;
        Long statusExpiresInMs = this.statusExpiresInMs;
        String pollRecoveryToken = this.pollRecoveryToken;
        String featureKey = this.featureKey;
        String label = this.label;
        Long createdAtMs = this.createdAtMs;
        String beforeImagePath = this.beforeImagePath;
        String reservationId = this.reservationId;
        Integer reservedCoins = this.reservedCoins;
        Boolean requiresSettlement = this.requiresSettlement;
        // Lists all fields in declaration order. The fields after the helper calls are appended
        // directly, where StringBuilder prints a null value as null.
        StringBuilder builder = StringUtils2.startBuilder("StoredJob(route=", route, ", jobId=", jobId, ", statusUrl=");
        builder.append(statusUrl);
        builder.append(", waitingCount=");
        builder.append(waitingCount);
        builder.append(", pollAfterMs=");
        builder.append(pollAfterMs);
        builder.append(", statusExpiresAtMs=");
        builder.append(statusExpiresAtMs);
        builder.append(", statusExpiresInMs=");
        builder.append(statusExpiresInMs);
        builder.append(", pollRecoveryToken=");
        builder.append(pollRecoveryToken);
        builder.append(", featureKey=");
        StringUtils2.appendAll(builder, featureKey, ", label=", label, ", createdAtMs=");
        builder.append(createdAtMs);
        builder.append(", beforeImagePath=");
        builder.append(beforeImagePath);
        builder.append(", reservationId=");
        builder.append(reservationId);
        builder.append(", reservedCoins=");
        builder.append(reservedCoins);
        builder.append(", requiresSettlement=");
        builder.append(requiresSettlement);
        builder.append(")");
        return builder.toString();
    }
}
