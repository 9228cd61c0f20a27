/*
 * Implements one suspend function object whose work is chosen by an integer kind that each
 * constructor fixes, with the inputs for that kind packed into seven untyped state slots and cast
 * back when it runs. Kinds 0 and 1 run an image request through an engine, and kind 1 may also
 * store the bitmap in a memory cache. Kind 2 uploads bytes to a presigned PUT URL. Kind 3 runs a
 * block only while a lifecycle is in a given state. Kinds 4 and 5 emit values to a collector until
 * cancelled, and any other kind runs a traced prewarm under a lock.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.Outcome.Failure as OutcomeFailure
import unnamed.Outcome.Success as OutcomeSuccess
import unnamed.SuspendBlockRunner as CoroutineBlock

/**
 * Slot meaning depends on kind, so a slot must only be read by the branch whose constructor filled
 * it; a wrong kind fails with a ClassCastException at the first cast.
 */
class TaskCoroutine private constructor(
    private val kind: Int,
    internal var stateA: Any?,
    internal var stateB: Any?,
    internal var stateV: Any?,
    internal var stateW: Any?,
    internal var stateX: Any?,
    internal var stateY: Any?,
    internal var stateZ: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 6 (prewarm): the task goes in stateX and the entry string in stateY.
     */
    constructor(task: ads_mobile_sdk.if2, entry: String) :
        this(6, null, null, null, null, task, entry, null)

    /**
     * Kind 5: uri goes in stateA, observer in stateB, channel in stateW, context in stateY and
     * resolver in stateZ.
     */
    constructor(resolver: ContentResolver, uri: Uri, observer: sm0, channel: h00, context: Context) :
        this(5, uri, observer, null, channel, null, context, resolver)

    /**
     * Kind 4: the block goes in stateY and is re-run each time snapshot state it read changes.
     */
    constructor(block: cj1) :
        this(4, null, null, null, null, null, block, null)

    /**
     * The kind is passed explicitly; kind 2 reads a ByteArray from stateB, an UploadType from
     * stateW, a String from stateX and the repository from stateY, while kind 3 reads a Lifecycle,
     * a state, a scope and a block from the same slots.
     */
    constructor(source: Any?, state: Enum<*>, extra: Any?, handler: Any?, kind: Int) :
        this(kind, null, source, null, state, extra, handler, null)

    constructor(
        engine: t31,
        request: ht1,
        data: Any?,
        options: wz2,
        listener: w41,
        cacheKey: tm2?,
        chain: vy1,
    ) : this(1, cacheKey, chain, engine, request, data, listener, options)

    /**
     * Kind 0 keeps Ref holders rather than values, and invoke reads each .element only when it
     * runs, so assignments made after construction are what the engine receives.
     */
    constructor(
        engine: t31,
        resultRef: Ref.ObjectRef<m64>,
        registryRef: Ref.ObjectRef<nc0>,
        request: ht1,
        data: Any?,
        optionsRef: Ref.ObjectRef<wz2>,
        listener: w41,
    ) : this(0, registryRef, optionsRef, engine, request, data, listener, resultRef)

    /**
     * The receiver is used only by kinds 4 and 5, which cast it to the collector they emit into.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (this.kind) {
            0 -> (stateV as t31).a(
                (stateZ as Ref.ObjectRef<*>).element as m64,
                (stateA as Ref.ObjectRef<*>).element as nc0,
                stateW as ht1,
                stateX,
                (stateB as Ref.ObjectRef<*>).element as wz2,
                stateY as w41,
            )
            1 -> executeAndCache()
            2 -> uploadBody()
            3 -> repeatWhileInState()
            4 -> collectSnapshots(receiver)
            5 -> collectAnimationScale(receiver)
            else -> prewarm()
        }
    }

    private suspend fun executeAndCache(): Any? {
        val engine = stateV as t31
        val result = engine.b(stateW as ht1, stateX, stateZ as wz2, stateY as w41) as m31

        // Register the component callbacks while the loader is alive, otherwise shut them down.
        val callbacks = engine.b
        // The lock makes the check of callbacks.b and the registration one step, so two concurrent
        // requests cannot register the same callbacks twice.
        synchronized(callbacks) {
            val loader = callbacks.a.get() as ch3?
            if (loader != null) {
                if (callbacks.b == null) {
                    val context = loader.a
                    callbacks.b = context
                    context.registerComponentCallbacks(callbacks)
                }
            } else {
                callbacks.b()
            }
        }

        val cacheService = engine.d
        val cacheKey = stateA as tm2?
        var cached = false
        if ((stateW as ht1).l.b) {
            val memoryCache = (cacheService.a as ch3).c.value as gh3?
            if (memoryCache != null && cacheKey != null) {
                // Only BitmapDrawable results can be cached; any other drawable leaves cached
                // false, and the returned result then carries a null cache key.
                val bitmap = (result.a as? BitmapDrawable)?.bitmap
                if (bitmap != null) {
                    val extras = LinkedHashMap<String, Any>()
                    extras["coil#is_sampled"] = result.b
                    val diskCacheKey = result.d
                    if (diskCacheKey != null) {
                        extras["coil#disk_cache_key"] = diskCacheKey
                    }
                    // The write uses a new tm2 built from the key's two parts plus the extras map
                    // holding the sampled flag and, when present, the disk cache key.
                    memoryCache.a.f(tm2(cacheKey.a, so0.g0(cacheKey.b)), bitmap, so0.g0(extras))
                    cached = true
                }
            }
        }

        // The cache key is passed on only if the write above happened; the last argument is true
        // only when the chain is an fh3 whose g is set.
        val chain = stateB as vy1
        return sa4(
            result.a,
            stateW as ht1,
            result.c,
            if (cached) cacheKey else null,
            result.d,
            result.b,
            chain is fh3 && chain.g,
        )
    }

    private suspend fun uploadBody(): Any? {
        var contentType = "image/jpeg"
        val repository = stateY as UploadRepository
        val body = stateB as ByteArray
        // An empty body is rejected before the presign call, so no network work starts.
        if (body.isEmpty()) {
            return OutcomeFailure(InvalidPayloadError("Upload body must not be empty", null))
        }
        val presignRequest = PresignRequest(stateW as UploadType, stateX as String)
        // A presign failure is returned unchanged, without wrapping.
        val presignOutcome = withContext(aq0.b, CoroutineBlock(repository, presignRequest, null, 18) as suspend CoroutineScope.() -> Any?) as Outcome<*>
        val presigned = when (presignOutcome) {
            is OutcomeFailure -> return presignOutcome
            is OutcomeSuccess -> presignOutcome.value as PresignedUpload
        }
        val method = presigned.method
        val signedHeaders = presigned.headers
        // The method is compared without case, so "put" passes while "POST" returns a failure.
        if (!method.equals("PUT", ignoreCase = true)) {
            return OutcomeFailure(InvalidPayloadError("Unsupported presigned upload method: " + method, null))
        }

        // Keep only non-blank headers and normalise the spelling of Content-Type.
        val headers = LinkedHashMap<String, String>(signedHeaders.size + 1)
        for ((name, value) in signedHeaders) {
            var key = name
            if (!key.isBlank() && !value.isBlank()) {
                // Any casing such as "content-type" is stored as "Content-Type", so if two casings
                // are both signed the later one wins; entries with a blank name or value are
                // dropped.
                if (key.equals("Content-Type", ignoreCase = true)) {
                    key = "Content-Type"
                }
                headers[key] = value
            }
        }
        if (headers["Content-Type"] == null) {
            headers["Content-Type"] = "image/jpeg"
        }

        val client = repository.httpClient
        val url = presigned.url
        val uploadOutcome = if (!url.trim().startsWith("https://")) {
            OutcomeFailure(InvalidPayloadError("URL upload wajib absolut dan HTTPS", null))
        } else if (body.isNotEmpty()) {
            val contentTypeEntry = headers.entries.firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }
            var mediaType: MediaType? = null
            val declared = contentTypeEntry?.value
            if (declared != null) {
                // A Content-Type that cannot be parsed gives a body with no media type, but the
                // raw header is still sent.
                mediaType = try {
                    declared.toMediaType()
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            val builder = Request.Builder()
            builder.url(url)
            val length = body.size
            builder.method("PUT", body.toRequestBody(mediaType, 0, length))
            for ((key, value) in headers) {
                // header replaces any earlier value of the same name, so each normalised entry is
                // sent once.
                builder.header(key, value)
            }
            client.execute(builder.build())
        } else {
            OutcomeFailure(InvalidPayloadError("Body upload tidak boleh kosong", null))
        }

        // On success the result reports the byte count, the presigned file key and the
        // Content-Type that was sent, which is "image/jpeg" when none was signed.
        return when (val outcome = uploadOutcome as Outcome<*>) {
            is OutcomeFailure -> outcome
            is OutcomeSuccess -> {
                val declared = headers["Content-Type"]
                if (declared != null) {
                    contentType = declared
                }
                OutcomeSuccess(UploadResult(body.size, presigned.fileKey, contentType))
            }
        }
    }

    /**
     * Returns at once for a destroyed lifecycle; otherwise it suspends until the observer resumes
     * the continuation.
     */
    private suspend fun repeatWhileInState(): Any? {
        val lifecycle = stateB as Lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return Unit
        }
        // Ref holders let the finally block see the job and observer that are set inside the
        // suspend lambda.
        val launchedJob = Ref.ObjectRef<Job?>()
        val observer = Ref.ObjectRef<LifecycleObserver?>()
        try {
            val state = stateW as Lifecycle.State
            val scope = stateX as CoroutineScope
            val block = stateY as CoroutineBlock
            suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                val continuation = q30(1, uCont.intercepted())
                continuation.u()
                // Lifecycle.State ordinals map CREATED, STARTED and RESUMED to their start events;
                // INITIALIZED and DESTROYED give null.
                val startEvent = when (state.ordinal) {
                    2 -> Lifecycle.Event.ON_CREATE
                    3 -> Lifecycle.Event.ON_START
                    4 -> Lifecycle.Event.ON_RESUME
                    else -> null
                }
                val cancelEvent = me2.a(state)
                val mutex = Mutex()
                val lifecycleObserver = cl3(startEvent, launchedJob, scope, cancelEvent, continuation, mutex, block)
                observer.element = lifecycleObserver
                lifecycle.addObserver(lifecycleObserver)
                continuation.s()
            }
        } finally {
            // This runs on resume, on an exception and on cancellation, so neither the launched
            // job nor the observer outlives the call.
            launchedJob.element?.cancel(null)
            val registered = observer.element
            if (registered != null) {
                lifecycle.removeObserver(registered)
            }
        }
        return Unit
    }

    /**
     * Never returns normally: it runs the block in a snapshot that records reads into readSet,
     * emits the first result, then re-runs the block whenever a batch of applied changes touches
     * any recorded object.
     */
    private suspend fun collectSnapshots(receiver: Any?): Nothing {
        val collector = receiver as vb1
        val readSet = er2()
        val readObserver = gs2(readSet, 23)
        val appliedChanges = h00(Channel(Channel.UNLIMITED))
        val applyObserver = fg(appliedChanges, 16)
        j54.b(j54.a)
        // The apply observer is added under the j54.c lock; the handle built next is what gets
        // disposed in the finally at the end.
        synchronized(j54.c) {
            j54.h = j54.h + applyObserver
        }
        val handle = d4(applyObserver, 16)
        try {
            val snapshot = j54.h().u(readObserver)
            var lastValue = try {
                // The previous snapshot is restored even if the block throws, and the snapshot
                // itself is closed afterwards.
                val previous = snapshot.j()
                try {
                    (stateY as cj1).invoke()
                } finally {
                    c54.q(previous)
                }
            } finally {
                snapshot.c()
            }
            collector.emit(lastValue)
            while (true) {
                // Each outer pass starts from one batch of changed objects read from the channel.
                var changed = appliedChanges.i() as Set<*>
                var found = false
                while (true) {
                    if (!found) {
                        // Scan the occupied slots of the read set for any object changed in this batch.
                        found = run scan@{
                            val elements = readSet.b
                            val metadata = readSet.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Each long packs eight one-byte slot markers, and a byte
                                    // below 0x80 marks an occupied slot; the mask equals
                                    // 0x8080808080808080 only when no byte is occupied, so groups
                                    // holding no occupied slot are skipped.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Scans 8 bytes for every group before lastIndex; when i
                                        // equals lastIndex the shifted value is 1, so the last
                                        // group scans 7.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            if ((slot and 0xffL) < 0x80L && changed.contains(elements[(i shl 3) + j])) {
                                                return@scan true
                                            }
                                            slot = slot shr 8
                                        }
                                        // Only the last group is short, so a count below 8 ends
                                        // the scan.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                            false
                        }
                    }
                    // Later pending batches are also checked, or just drained once a match is
                    // found; the inner loop ends when no batch is pending.
                    changed = (j60.a(appliedChanges.f()) ?: break) as Set<*>
                }
                if (found) {
                    readSet.b()
                    val nextSnapshot = j54.h().u(readObserver)
                    val newValue = try {
                        val previous = nextSnapshot.j()
                        try {
                            (stateY as cj1).invoke()
                        } finally {
                            c54.q(previous)
                        }
                    } finally {
                        nextSnapshot.c()
                    }
                    // Values are compared with equals, so a recomputed 5 after a 5 is not emitted
                    // again.
                    if (newValue != lastValue) {
                        collector.emit(newValue)
                        lastValue = newValue
                    }
                }
            }
        } finally {
            handle.d()
        }
    }

    /**
     * Registers the observer for the exact uri only, since descendants are off; it emits until
     * channel iteration ends, and the finally unregisters the observer on every exit, including
     * cancellation.
     */
    private suspend fun collectAnimationScale(receiver: Any?): Any? {
        val collector = receiver as vb1
        val resolver = stateZ as ContentResolver
        val observer = stateB as sm0
        resolver.registerContentObserver(stateA as Uri, false, observer)
        try {
            // Each signal on the channel re-reads the current animator duration scale.
            val iterator = c00(stateW as h00)
            while (iterator.a()) {
                iterator.c()
                // A missing setting reads as 1.0f.
                val scale = Settings.Global.getFloat(
                    (stateY as Context).contentResolver,
                    "animator_duration_scale",
                    1.0f,
                )
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
        return Unit
    }

    /**
     * Opens a span and, under task.f, creates the loader on first use, records the start time,
     * sends a request and replaces the background job; failures are reported to the span and
     * rethrown or wrapped by type.
     */
    private suspend fun prewarm(): Any? {
        val task = stateX as ads_mobile_sdk.if2
        val tracer = task.e
        val eventName = ads_mobile_sdk.fw0.CUI_NAME_PLAY_PREWARM
        val entry = stateY as String
        val context = emptyList<Any>()
        val details = ads_mobile_sdk.kh3(
            ads_mobile_sdk.eq2(),
            ads_mobile_sdk.ih1(),
            ads_mobile_sdk.dt2(),
            ads_mobile_sdk.s8(),
        )
        // The span factory depends on whether hh3.b().a is set.
        val span = if (ads_mobile_sdk.hh3.b().a != null) {
            ads_mobile_sdk.hh3.a(eventName, context, true)
        } else {
            ads_mobile_sdk.ux2.a(tracer, eventName, context, details)
        }
        span.use {
            try {
                val mutex = task.f
                // e() is paired with g(null) in finally, so the pairing holds even when loading
                // throws.
                mutex.e()
                try {
                    var loader = task.h
                    if (loader == null) {
                        val base = task.d.a
                        // Falls back to the base context when it has no application context.
                        loader = ads_mobile_sdk.e7(ads_mobile_sdk.lk2(base.applicationContext ?: base), 9)
                        task.h = loader
                    }
                    task.g = SystemClock.elapsedRealtime()
                    val request = ads_mobile_sdk.ah2()
                    // An empty entry leaves the request list empty.
                    if (entry.length > 0) {
                        request.a.add(entry)
                    }
                    loader.a(ads_mobile_sdk.ah2(request))
                    // The old job is cancelled before task.i is replaced, so at most one launched
                    // job is kept per task.
                    task.i?.cancel(null)
                    task.i = task.a.launch(block = kp(task, null, 26))
                } finally {
                    mutex.g(null)
                }
            } catch (e: Throwable) {
                // span.b sees every failure, but i65 is rethrown before span.a is called; yi4
                // becomes uw0, cancellation becomes ou0, mv0 passes through, and anything else is
                // wrapped in tu0.
                span.b(e)
                if (e is i65) {
                    throw e
                }
                span.a(e)
                if (e is yi4) {
                    throw ads_mobile_sdk.uw0(e)
                }
                if (e is CancellationException) {
                    throw ads_mobile_sdk.ou0(e)
                }
                if (e is ads_mobile_sdk.mv0) {
                    throw e
                }
                throw ads_mobile_sdk.tu0(e)
            }
        }
        return Unit
    }
}
