/*
 * Reports background task lifecycle events (submit, queued, complete, failed) to an analytics
 * logger and, when present, to a crash logger. It also records in a TaskStore which states each
 * task has reached. Every report first validates the feature name and then calls updateTaskState.
 * That call returns a record only the first time a given state is recorded for a task id, so a
 * repeated report of the same state logs nothing. Submit and queued reports also require a
 * trackable FeatureType, whose endpoint can be stored on the record.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class TaskEventReporter {
    /**
     * Allowed reason codes. reportFailureReason maps any other normalized reason to null.
     */
    public static final Set FAILURE_REASONS = SetUtils.setOf(new String[] { "submit_error", "backend_failed", "status_expired", "network", "cancelled" });
    public final EventLogger analytics;
    public final TaskStore taskStore;
    /**
     * May be null, in which case reportState sets no crash log keys.
     */
    public final CrashlyticsLogger endpointReporter;

    public TaskEventReporter(EventLogger analytics, TaskStore taskStore, CrashlyticsLogger endpointReporter) {
        analytics.getClass();
        this.analytics = analytics;
        this.taskStore = taskStore;
        this.endpointReporter = endpointReporter;
    }

    /**
     * Always adds feature, and adds model only when it is non-blank after trimming. For example,
     * ("x", "  ") gives {feature=x}, and ("x", " m ") gives {feature=x, model=m}.
     */
    public static LinkedHashMap buildParams(String feature, String model) {
        LinkedHashMap map = new LinkedHashMap(2);
        map.put("feature", feature);
        if (model != null) {
            String normalized = StringUtils.trim(model).toString();
            if (normalized != null) {
                if (normalized.length() <= 0) normalized = null;
                if (normalized != null) {
                    map.put("model", normalized);
                }
            }
        }
        return map;
    }

    public static String validFeatureOrNull(String value) {
        if (FeatureKeys.isValid(value)) {
            return value;
        }
        return null;
    }

    public final void reportComplete(String taskId, String feature, String model) {
        // A null feature throws NullPointerException here, before validation.
        feature.getClass();
        String validFeature = validFeatureOrNull(feature);
        if (validFeature != null) {
            TaskRecord entry = updateTaskState(taskId, "complete", model, null);
            if (entry != null) {
                reportState(entry, "completed");
                // The model comes from the stored record, so a model given in an earlier report is
                // reused when this call passes none.
                LinkedHashMap map = buildParams(validFeature, entry.model);
                analytics.logEvent("task_complete", map);
            }
        }
    }

    public final void reportFailed(String taskId, String feature, String reasonCode, String model) {
        String validFeature = validFeatureOrNull(feature);
        if (validFeature != null) {
            TaskRecord entry = updateTaskState(taskId, "failed", model, null);
            if (entry != null) {
                reportState(entry, "failed");
                // Copied into a new Map so that the optional reason_code can be added.
                Map map = new LinkedHashMap(buildParams(validFeature, entry.model));
                if (reasonCode != null) {
                    map.put("reason_code", reasonCode);
                }
                analytics.logEvent("task_failed", map);
            }
        }
    }

    public final void reportFailureReason(String taskId, String feature, String reason, String model) {
        feature.getClass();
        // Trims, lowercases with Locale.US so the result does not depend on the device locale, and
        // turns hyphens into underscores. For example, " Backend-Failed " becomes
        // "backend_failed", which is allowed. An unlisted reason still reports the failure, but
        // without reason_code.
        String normalized = StringUtils.trim(reason).toString();
        Locale locale = Locale.US;
        locale.getClass();
        String lower = normalized.toLowerCase(locale);
        lower.getClass();
        String key = lower.replace('-', '_');
        key.getClass();
        reportFailed(taskId, feature, !FAILURE_REASONS.contains(key) ? null : key, model);
    }

    // Records a state once per task; returns null for a blank id or an already recorded state.
    public final TaskRecord updateTaskState(String taskId, String state, String model, FeatureType type) {
        // Trimming means ids that differ only by surrounding spaces share one record, which is
        // saved under the trimmed id.
        String id = StringUtils.trim(taskId).toString();
        int length = id.length();
        String resolvedModel = null;
        if (length <= 0) {
            id = null;
        }
        if (id == null) {
            return null;
        }
        // Holds the store lock across the whole read-modify-write, so two concurrent reports of
        // one state for one task cannot both see it as new.
        synchronized (this.taskStore) {
            TaskStore store = this.taskStore;
            String key = StringUtils.trim(id).toString();
            if (key.length() <= 0) {
                key = null;
            }
            TaskRecord entry;
            if (key == null) {
                entry = null;
            } else {
                // The records are also read under the store's own lock.
                synchronized (store.lock) {
                    entry = (TaskRecord) store.records().get(key);
                }
            }
            if (entry == null) {
                // A task without a record starts with no model, no endpoint and
                // DefaultStrings.EMPTY as its states.
                entry = new TaskRecord(null, null, DefaultStrings.EMPTY);
            }
            // A state that is already present skips the update and reaches the final return null,
            // so callers log nothing.
            if (!entry.states.contains(state)) {
                LinkedHashSet set = SetUtils.plus(state, entry.states);
                // A non-blank trimmed model replaces the stored one. A null or blank model keeps
                // the model already stored.
                if (model != null) {
                    String trimmedModel = StringUtils.trim(model).toString();
                    if (trimmedModel != null) {
                        if (trimmedModel.length() > 0) {
                            resolvedModel = trimmedModel;
                        }
                        if (resolvedModel == null) {
                            resolvedModel = entry.model;
                        }
                    } else {
                        resolvedModel = entry.model;
                    }
                } else {
                    resolvedModel = entry.model;
                }
                String endpoint;
                // The endpoint comes from the feature type when it has one, and otherwise stays as
                // stored. reportComplete and reportFailed pass no type, so they never change it.
                if (type == null || (endpoint = type.endpoint) == null) {
                    endpoint = entry.endpoint;
                }
                TaskRecord newEntry = new TaskRecord(resolvedModel, endpoint, set);
                // Replaces the stored record with a new one that includes the added state.
                this.taskStore.save(newEntry, id);
                return newEntry;
            }
        }
        return null;
    }

    public final void reportState(TaskRecord entry, String state) {
        CrashlyticsLogger reporter = this.endpointReporter;
        // Without a crash logger, only analytics is reported.
        if (reporter == null) return;
        String endpoint = entry.endpoint;
        if (endpoint != null) {
            reporter.logKey(CrashKey.TaskEndpoint, endpoint);
        }
        reporter.logKey(CrashKey.TaskState, state);
    }

    public final void reportQueued(String taskId, String feature, String model, FeatureType type) {
        feature.getClass();
        // Untrackable feature types are ignored entirely, before any store change. A null type
        // throws here.
        if (type.isTrackable()) {
            String validFeature = validFeatureOrNull(feature);
            if (validFeature != null) {
                TaskRecord entry = updateTaskState(taskId, "queued", model, type);
                if (entry != null) {
                    // The crash log state is "waiting", while the stored state is "queued".
                    reportState(entry, "waiting");
                    LinkedHashMap map = buildParams(validFeature, entry.model);
                    analytics.logEvent("task_queued", map);
                }
            }
        }
    }

    public final void reportSubmit(String taskId, String feature, String model, FeatureType type) {
        feature.getClass();
        if (type.isTrackable()) {
            String validFeature = validFeatureOrNull(feature);
            if (validFeature != null) {
                // Submit records its state and logs analytics, but sets no crash log keys.
                TaskRecord entry = updateTaskState(taskId, "submit", model, type);
                if (entry != null) {
                    LinkedHashMap map = buildParams(validFeature, entry.model);
                    analytics.logEvent("task_submit", map);
                }
            }
        }
    }
}
