/*
 * Keeps up to three recent before and after render images, plus a JSON index, in a renders folder
 * under the app cache directory. loadIndex reads the index lazily, once. It drops unknown,
 * duplicate or fileless entries, trims by age and count through trimEntries, deletes the files of
 * trimmed entries, rewrites the index when anything changed and prunes orphan files. Lookups take
 * the lock before loading, and storing is handed to RenderStoreTask on the IO dispatcher. Each
 * file is written to a temporary sibling that is synced and then renamed over the target.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

/** Stores before and after render files and their index in app-internal cache storage. */
public final class RenderCache {

    /**
     * At most this many renders survive a trim, apart from the entry named by keepId, which is
     * always kept.
     */
    private static final int MAX_RENDER_COUNT = 3;
    /**
     * 24 hours is 86,400,000 ms; an entry exactly this old still counts as fresh.
     */
    private static final long TTL_MILLIS = 24L * 60L * 60L * 1000L;
    /**
     * The index sits beside the images and is exempt from pruning.
     */
    private static final String INDEX_FILE_NAME = "index.json";
    /** Newest first, so the count limit keeps the most recent renders. */
    private static final Comparator<RenderEntry> NEWEST_FIRST = (first, second) -> Long.compare(second.createdAtMillis, first.createdAtMillis);

    public final File cacheDir;
    public final File indexFile;
    public final CrashlyticsLogger reporter;
    public final CoroutineDispatcher dispatcher;
    /**
     * Returns the current time as a Number; trimEntries measures each entry's age by subtracting
     * createdAtMillis from it.
     */
    public final Function0 clock;
    /**
     * load() synchronizes on this while it reads entries.
     */
    public final RenderLock lock;
    /**
     * Set at the start of loadIndex, even when the read later fails, so later calls return at
     * once.
     */
    public boolean loaded;
    /**
     * Empty until loadIndex runs; each load assigns a new list rather than changing the old one.
     */
    public List entries;

    public RenderCache(final Context context, final CrashlyticsLogger reporter) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        WallClock clock = WallClock.INSTANCE;
        this.reporter = reporter;
        this.dispatcher = dispatcher;
        this.clock = clock;
        this.cacheDir = new File(context.getApplicationContext().getCacheDir(), "renders");
        this.indexFile = new File(this.cacheDir, INDEX_FILE_NAME);
        this.lock = new RenderLock();
        this.entries = Collections.emptyList();
    }

    /**
     * Rejects a blank jobId or empty afterBytes through Checks.fail before touching disk, then
     * runs RenderStoreTask on the IO dispatcher and returns withContext's suspend result.
     */
    public final Object storeRender(
            final String jobId,
            final String featureKey,
            final String label,
            final long createdAtMillis,
            final File beforeFile,
            final byte[] afterBytes,
            final String sourceResultUrl,
            final Continuation continuation) {
        if (StringsKt.isBlank(jobId)) {
            Checks.fail("jobId must not be blank");
            return null;
        }
        if (afterBytes.length == 0) {
            Checks.fail("afterBytes must not be empty");
            return null;
        }
        return BuildersKt.withContext(
                this.dispatcher,
                new RenderStoreTask(
                        this,
                        jobId,
                        afterBytes,
                        beforeFile,
                        featureKey,
                        label,
                        createdAtMillis,
                        sourceResultUrl,
                        null
                ),
                continuation
        );
    }

    /** The cached render with this id, or null. */
    public final RenderEntry load(final String id) {
        synchronized (this.lock) {
            // The first lookup pays for reading the index, and it does so while holding the lock.
            loadIndex();
            for (final RenderEntry entry : (List<RenderEntry>) this.entries) {
                if (entry.id.equals(id)) return entry;
            }
            return null;
        }
    }

    public final void loadIndex() {
        if (this.loaded) return;
        // Marked before reading, so a failed or corrupt read is not retried on the next call.
        this.loaded = true;
        final File indexFile = this.indexFile;
        // A missing index gives an empty list and returns without pruning.
        if (!indexFile.isFile()) {
            this.entries = Collections.emptyList();
            return;
        }
        Object indexResult;
        try {
            indexResult = parseIndex(FilesKt.readText(indexFile, Charsets.UTF_8));
        } catch (final Throwable failure) {
            indexResult = new FailureResult(failure);
        }
        // Read errors and parseIndex failures both arrive here as a FailureResult.
        final Throwable indexError = indexResult instanceof FailureResult ? (Throwable) ((FailureResult) indexResult).exception : null;
        if (indexError != null) {
            // Reported as non-fatal under the key render_cache_index_decode, with no extra
            // attributes.
            this.reporter.recordNonFatal(
                    indexError,
                    "render_cache_index_decode",
                    Collections.emptyMap()
            );
            this.entries = Collections.emptyList();
            try {
                indexFile.delete();
            } catch (final Throwable failure) {
                // A corrupt index is already degraded cache state; deleting it is best effort.
            }
            // With entries now empty, this deletes every image in the folder.
            pruneFiles();
            return;
        }
        final RenderIndex parsed = (RenderIndex) indexResult;
        final Set<String> seenIds = new LinkedHashSet<>();
        final ArrayList<RenderEntry> existingAfter = new ArrayList<>();
        // Starts true when parseIndex skipped malformed elements, so the cleaned index gets
        // written back.
        boolean removed = parsed.dropped;
        // The first entry for each id is kept; later duplicates, unknown feature keys and entries
        // whose after image is gone are dropped.
        for (final RenderEntry entry : (List<RenderEntry>) parsed.entries) {
            if (!FeatureKeys.isRecognized(entry.featureKey)
                    || !seenIds.add(entry.id)
                    || !entry.afterFile.isFile()) {
                // Its files go in the prune below; deleting them here would also delete those of a
                // kept entry with the same id.
                removed = true;
                continue;
            }
            existingAfter.add(entry);
        }
        // A null keepId means only age and count decide; e.g. four fresh entries keep the newest
        // three, and the oldest one's files are deleted.
        final Pair loadedTrimResult = trimEntries(null, existingAfter);
        final List deletedEntries = (List) loadedTrimResult.getSecond();
        final List kept = (List) loadedTrimResult.getFirst();
        this.entries = kept;
        for (final RenderEntry entry : (List<RenderEntry>) deletedEntries) {
            deleteEntry(entry);
        }
        // Also rewrites when the entries were only reordered, since trimEntries sorts newest first
        // and list equality compares order.
        if (removed || !deletedEntries.isEmpty() || !kept.equals(existingAfter)) {
            try {
                writeIndex(kept);
            } catch (final Throwable failure) {
                // Rewriting the index is best effort.
            }
        }
        // Runs after entries is replaced, so the files of dropped entries and any leftover .tmp
        // files, which match no entry's name, are deleted.
        pruneFiles();
    }

    public final RenderIndex parseIndex(final String raw) {
        final JsonElement parsedJson = JsonParser.parseString(raw);
        // A top level that is not an array fails the whole index, which loadIndex then treats as
        // corrupt.
        if (!(parsedJson instanceof JsonArray)) {
            Checks.fail("Render cache index is not a JSON array");
            return null;
        }
        final ArrayList<RenderEntry> parsedEntries = new ArrayList<>();
        boolean removed = false;
        final Iterator iterator = parsedJson.getAsJsonArray().iterator();
        while (iterator.hasNext()) {
            final JsonElement value = (JsonElement) iterator.next();
            Object parsedObject;
            try {
                // getAsJsonObject throws for a non-object element and parseEntry throws for
                // missing fields; either way the element is skipped and removed is set, so
                // loadIndex rewrites the index without it.
                parsedObject = parseEntry(value.getAsJsonObject());
            } catch (final Throwable failure) {
                parsedObject = new FailureResult(failure);
            }
            if (parsedObject instanceof FailureResult) {
                parsedObject = null;
            }
            final RenderEntry entry = (RenderEntry) parsedObject;
            if (entry == null) {
                removed = true;
            } else {
                parsedEntries.add(entry);
            }
        }
        return new RenderIndex(parsedEntries, removed);
    }

    public final RenderEntry parseEntry(final JsonObject json) {
        // Only id and featureKey must be non-empty strings; label may be absent.
        final String id = optionalString(json, "id");
        if (id == null) {
            Failures.raise("Missing render cache field ".concat("id"));
            return null;
        }
        final String featureKey = optionalString(json, "featureKey");
        if (featureKey == null) {
            Failures.raise("Missing render cache field ".concat("featureKey"));
            return null;
        }
        final String label = optionalString(json, "label");
        final JsonElement createdAtElement = json.get("createdAtMs");
        final JsonPrimitive createdAtPrimitive =
                (createdAtElement instanceof JsonPrimitive) ? createdAtElement.getAsJsonPrimitive() : null;
        final Number createdAtMillis;
        if (createdAtPrimitive != null) {
            Object parsedLong;
            try {
                // A string such as "abc" makes getAsLong throw and counts as missing, while a
                // numeric string such as "42" parses.
                parsedLong = createdAtPrimitive.getAsLong();
            } catch (final Throwable failure) {
                parsedLong = new FailureResult(failure);
            }
            createdAtMillis = (Long) (parsedLong instanceof FailureResult ? null : parsedLong);
        } else {
            createdAtMillis = null;
        }
        if (createdAtMillis == null) {
            Checks.fail("Missing render cache field createdAtMs");
            return null;
        }
        // File names come from the trimmed id, so id abc maps to abc-before.jpg and abc-after.jpg.
        // The before image is optional and recorded only if it exists now; the after image is
        // checked later in loadIndex.
        final File beforeFile = new File(this.cacheDir, id + "-before.jpg");
        return new RenderEntry(
                id,
                featureKey,
                (label == null) ? "" : label,
                createdAtMillis.longValue(),
                beforeFile.isFile() ? beforeFile : null,
                new File(this.cacheDir, id + "-after.jpg"),
                optionalString(json, "sourceResultUrl")
        );
    }

    /** Returns the trimmed string value of {@code field}, or null when it is missing, not a primitive or empty. */
    public static String optionalString(final JsonObject json, final String field) {
        final JsonElement element = json.get(field);
        // JSON null is not a primitive, so it yields null; numbers and booleans come back as
        // strings, e.g. 5 gives "5".
        final JsonPrimitive primitive = (element instanceof JsonPrimitive) ? element.getAsJsonPrimitive() : null;
        if (primitive != null) {
            final String value = primitive.getAsString();
            if (value != null) {
                final String trimmed = StringsKt.trim((CharSequence) value).toString();
                if (trimmed.length() > 0) {
                    return trimmed;
                }
            }
        }
        return null;
    }

    /** Splits entries into those to keep (first) and those to delete (second). */
    public final Pair trimEntries(
            final String keepId,
            final List input
    ) {
        final List sorted = CollectionsKt.sortedWith((Iterable) input, NEWEST_FIRST);
        final long now = ((Number) this.clock.invoke()).longValue();
        final ArrayList<RenderEntry> kept = new ArrayList<>();
        final ArrayList<RenderEntry> deleted = new ArrayList<>();
        for (final RenderEntry entry : (List<RenderEntry>) sorted) {
            // Age is now minus the creation time, so future timestamps give a negative age and
            // count as fresh.
            final boolean fresh = (now - entry.createdAtMillis) <= TTL_MILLIS;
            final boolean hasRoom = kept.size() < MAX_RENDER_COUNT;
            // The keepId entry is kept even if stale or over the limit, and it takes a place. With
            // four fresh entries, if keepId names the newest, it and the next two are kept and the
            // fourth is deleted. If keepId names the oldest, all four are kept.
            if (entry.id.equals(keepId) || (fresh && hasRoom)) {
                kept.add(entry);
            } else {
                deleted.add(entry);
            }
        }
        return new Pair(CollectionsKt.toList(kept), CollectionsKt.toList(deleted));
    }

    public final void writeIndex(final List values) {
        // Creates the folder first so the index can be written when the folder does not exist yet.
        this.cacheDir.mkdirs();
        final JsonArray json = new JsonArray();
        for (final RenderEntry entry : (List<RenderEntry>) values) {
            final JsonObject item = new JsonObject();
            item.addProperty("id", entry.id);
            item.addProperty("featureKey", entry.featureKey);
            // An empty label is still written; on reload optionalString turns it into null and
            // parseEntry back into "".
            item.addProperty("label", entry.label);
            item.addProperty("createdAtMs", entry.createdAtMillis);
            final String sourceResultUrl = entry.sourceResultUrl;
            // Null or blank URLs are left out, and parseEntry reads the missing field back as
            // null.
            if (sourceResultUrl != null) {
                if (!StringsKt.isBlank(sourceResultUrl)) {
                    item.addProperty("sourceResultUrl", sourceResultUrl);
                }
            }
            json.add(item);
        }
        final byte[] bytes = json.toString().getBytes(Charsets.UTF_8);
        // Failures propagate to the caller; loadIndex catches and ignores them.
        writeBytes(this.indexFile, bytes);
    }

    /** Deletes files in the cache directory that belong to no current entry. */
    public final void pruneFiles() {
        final Iterable iterable = (Iterable) this.entries;
        final Set<String> livingFiles = new LinkedHashSet<>();
        for (final RenderEntry entry : (Iterable<RenderEntry>) iterable) {
            final File beforeFile = entry.beforeFile;
            CollectionUtils.addAll(
                    livingFiles,
                    ArraysKt.asList(new String[]{(beforeFile == null) ? null : beforeFile.getName(), entry.afterFile.getName()})
            );
        }
        try {
            // listFiles returns null when the folder is missing or unreadable, and then nothing is
            // deleted.
            final File[] listFiles = this.cacheDir.listFiles();
            if (listFiles != null) {
                for (final File file : listFiles) {
                    // Only plain files at the top level are considered; subfolders and the index
                    // itself are left alone.
                    if (file.isFile() && !Intrinsics.areEqual(file.getName(), INDEX_FILE_NAME)) {
                        if (!livingFiles.contains(file.getName())) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (final Throwable failure) {
            // Pruning is best effort.
        }
    }

    /**
     * Delete results are ignored; in loadIndex, pruneFiles runs afterwards and removes any
     * leftover file, because the entry is no longer listed.
     */
    public static void deleteEntry(final RenderEntry entry) {
        final File file = entry.beforeFile;
        if (file != null) {
            file.delete();
        }
        entry.afterFile.delete();
    }

    /** Writes {@code bytes} to a temporary file, syncs it and moves it over {@code file}. */
    public static void writeBytes(final File file, final byte[] bytes) {
        try {
            // The temp file sits in the same folder as the target, so the move is a rename within
            // one directory.
            final File tempFile = tempFile(file);
            try (FileOutputStream stream = new FileOutputStream(tempFile)) {
                stream.write(bytes);
                stream.flush();
                // Flushed and synced before the move, so the renamed file already holds all its
                // bytes on disk.
                stream.getFD().sync();
            }
            moveFile(tempFile, file);
        } catch (final Throwable failure) {
            // Rethrows the original exception unchanged, whether it is checked or not.
            throw sneakyThrow(failure);
        }
    }

    /** Copies {@code source} to a temporary file, syncs it and moves it over {@code target}. */
    public static void copyFile(final File source, final File target) {
        try {
            final File tempFile = tempFile(target);
            try (FileInputStream input = new FileInputStream(source)) {
                try (FileOutputStream output = new FileOutputStream(tempFile)) {
                    // Streams in 8 KB chunks rather than loading the whole source into memory.
                    ByteStreamsKt.copyTo(input, output, 8192);
                    output.flush();
                    output.getFD().sync();
                }
            }
            moveFile(tempFile, target);
        } catch (final Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public static void moveFile(final File source, final File target) {
        // If the first rename fails, the target is deleted and the rename tried once more; after a
        // second failure the temp source is deleted and the move throws.
        if (source.renameTo(target)) return;
        target.delete();
        if (source.renameTo(target)) return;
        source.delete();
        throw new IllegalStateException("Unable to move " + source.getName() + " into place".toString());
    }

    public static File tempFile(final File target) {
        final File parentFile = target.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // Each write to a given target uses the same fixed temp name, e.g. index.json is written
        // through index.json.tmp.
        return new File(target.getParentFile(), target.getName() + ".tmp");
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Never returns; the declared return type only lets callers write throw sneakyThrow(...)
        // so the compiler sees the method end.
        throw (T) thrown;
    }
}
