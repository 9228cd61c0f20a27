/*
 * Lazily obtains the FirebaseCrashlytics instance and writes custom keys and non-fatal reports
 * through it, dropping any failure instead of throwing. getCrashlytics is the shared entry point
 * for logKey and recordNonFatal. The first successful lookup caches the instance and seeds two
 * fixed keys. Every key write goes through setKeySafely, which writes only normalized,
 * allow-listed keys with sanitized values.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Result;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashlyticsLogger {
    /**
     * Lets only the caller that flips it from false to true attempt
     * FirebaseCrashlytics.getInstance. It is set back to false on failure so a later call can
     * retry.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Volatile so an instance published by the initializing thread is seen by the unsynchronized
     * fast path in getCrashlytics.
     */
    public volatile FirebaseCrashlytics crashlytics;

    public final void logKey(CrashKey key, String value) {
        // Throws NullPointerException for a null value before any Crashlytics work is done.
        value.getClass();
        FirebaseCrashlytics crashlyticsInstance = getCrashlytics();
        if (crashlyticsInstance == null) {
            return;
        }
        setKeySafely(crashlyticsInstance, key.keyName, value);
    }

    public final FirebaseCrashlytics getCrashlytics() {
        FirebaseCrashlytics crashlyticsInstance = this.crashlytics;
        if (crashlyticsInstance != null) {
            return crashlyticsInstance;
        }
        // Losing the race returns whatever is cached now, which may still be null while the
        // winning thread is still initializing.
        if (!this.initStarted.compareAndSet(false, true)) {
            return this.crashlytics;
        }
        Object instance;
        try {
            instance = FirebaseCrashlytics.getInstance();
        } catch (Throwable th) {
            // A thrown lookup becomes a Result.Failure, which the next line maps to null.
            instance = ResultKt.createFailure(th);
        }
        FirebaseCrashlytics firebaseCrashlyticsInstance = (FirebaseCrashlytics) (instance instanceof Result.Failure ? null : instance);
        if (firebaseCrashlyticsInstance == null) {
            this.initStarted.set(false);
            return null;
        }
        // The instance is published before the default keys are written, so concurrent callers may
        // see it before those keys exist.
        this.crashlytics = firebaseCrashlyticsInstance;
        setKeySafely(firebaseCrashlyticsInstance, "app_version", "1.0.0");
        setKeySafely(firebaseCrashlyticsInstance, "build_type", "release");
        return firebaseCrashlyticsInstance;
    }

    /**
     * Any null along the way (an unnormalizable key, a key missing from allowedKeys, or a value
     * that sanitizes to null) silently skips the write. Exceptions from setCustomKey are
     * swallowed.
     */
    public static void setKeySafely(FirebaseCrashlytics crashlytics, String keyName, String value) {
        String logKey = CrashlyticsSanitizer.normalizeKey(keyName);
        if (logKey == null || !CrashlyticsSanitizer.allowedKeys.contains(logKey)) {
            logKey = null;
        }
        if (logKey == null) {
            return;
        }
        Object sanitized = CrashlyticsSanitizer.sanitizeValue(value);
        if (sanitized == null) {
            return;
        }
        String text = sanitized.toString();
        if (text == null) {
            return;
        }
        try {
            crashlytics.setCustomKey(logKey, text);
        } catch (Throwable th) {
        }
    }

    public static NonFatalException buildNonFatalException(String name, Throwable error) {
        NonFatalException firebaseException = new NonFatalException("non_fatal_".concat(name));
        StackTraceElement[] stackTrace = error.getStackTrace();
        stackTrace.getClass();
        List mutableList;
        // Keep at most the first 80 frames
        if (80 < stackTrace.length) {
            ArrayList arrayList = new ArrayList(80);
            int count = 0;
            for (StackTraceElement element : stackTrace) {
                arrayList.add(element);
                if (++count == 80) {
                    break;
                }
            }
            mutableList = arrayList;
        } else {
            // Traces of 80 frames or fewer are copied whole.
            mutableList = CollectionUtils.asList(stackTrace);
        }
        firebaseException.setStackTrace((StackTraceElement[]) ((Collection) mutableList).toArray(new StackTraceElement[0]));
        return firebaseException;
    }

    public final void recordNonFatal(Throwable error, String name, Map map) {
        // Coroutine cancellations are not reported.
        if (error instanceof CancellationException) {
            return;
        }
        FirebaseCrashlytics client = getCrashlytics();
        if (client == null) {
            return;
        }
        // The simple class name is sanitized before use; if sanitizing yields null, "Throwable" is
        // used both as the key value and in the exception message.
        String errorClassName = error.getClass().getSimpleName();
        Object sanitized = CrashlyticsSanitizer.sanitizeValue(errorClassName);
        String typeName = sanitized == null ? null : sanitized.toString();
        if (typeName == null) {
            typeName = "Throwable";
        }
        setKeySafely(client, "exception_type", typeName);
        setKeySafely(client, "last_non_fatal", name);
        // Entries must be CrashKey to String; any other type fails the cast before the exception
        // is recorded. The keys are set before recordException so they accompany this report.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            CrashKey key = (CrashKey) entry.getKey();
            String value = (String) entry.getValue();
            setKeySafely(client, key.keyName, value);
        }
        try {
            client.recordException(buildNonFatalException(typeName, error));
        } catch (Throwable th) {
        }
    }
}
