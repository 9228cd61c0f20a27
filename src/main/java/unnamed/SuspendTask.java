/*
 * Packs fifteen suspend bodies into one Function2 class: kind picks the body, and the three Arg
 * fields hold the values that body captured. A run starts in invoke, which calls create to copy
 * the captured values into a fresh instance of the same kind, placing the call's receiver in
 * firstArg for the kinds that use one. It then calls invokeSuspend with Unit on that copy.
 * invokeSuspend casts the fields to the types its kind expects and does the work: loading a Uri,
 * running an HTTP request into an Outcome, starting coroutines, updating SQLite rows, editing
 * builder-based messages, parsing a mute JSON object, prefetching a URL, or handing a load request
 * to a handler that resumes a continuation. For each kind, the cast types in create, invoke and
 * invokeSuspend must agree, or a ClassCastException is thrown.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;

import androidx.webkit.Profile;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SuspendTask extends SuspendLambdaBase implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    // Receiver of the lambda, or its first captured value
    public Object firstArg;
    /**
     * Second captured value. Its type depends on kind and is cast in each case of create and
     * invokeSuspend.
     */
    public final Object secondArg;
    /**
     * Third captured value, typed per kind like secondArg. For kind 14 it is a Continuation that
     * the body resumes, separate from the one passed to the constructor.
     */
    public final Object thirdArg;

    /**
     * Used only for kind 10. It stores config in firstArg, json in secondArg and target in
     * thirdArg, which is the layout the kind 10 body reads.
     */
    public SuspendTask(ads_mobile_sdk.it1 target, ads_mobile_sdk.wt1 config, JsonObject json, Continuation continuation) {
        super(2, continuation);
        kind = 10;
        firstArg = config;
        secondArg = json;
        thirdArg = target;
    }

    /**
     * Leaves firstArg null. Callers that take a receiver, as create does, assign firstArg right
     * after construction.
     */
    public SuspendTask(Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        secondArg = second;
        thirdArg = third;
    }

    /**
     * Takes its values in (third, second) order. The boolean is not read and only keeps this
     * signature apart from the previous constructor; create uses this form for kinds 7 and 9.
     */
    public SuspendTask(Object third, Object second, Continuation continuation, int kind, boolean swapped) {
        super(2, continuation);
        this.kind = kind;
        secondArg = second;
        thirdArg = third;
    }

    /**
     * Sets all three captured values, for kinds whose firstArg is captured rather than taken from
     * the receiver.
     */
    public SuspendTask(Object first, Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
    }

    /**
     * Makes a new instance of the same kind for one run, so each run gets its own fields. Kinds 0,
     * 3, 6, 7, 8, 9, 12 and 13 put receiver into firstArg. The other kinds copy firstArg from this
     * instance and ignore receiver.
     */
    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        int kind = this.kind;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        switch (kind) {
            case 0:
                {
                    SuspendTask task = new SuspendTask((mw) second, (Uri) third, continuation, 0);
                    task.firstArg = receiver;
                    return task;
                }
            case 1:
                return new SuspendTask((String) this.firstArg, (String) second, (t11) third, continuation, 1);
            case 2:
                return new SuspendTask((Request) this.firstArg, (OkHttpClient) second, (Function1) third, continuation, 2);
            case 3:
                {
                    SuspendTask task = new SuspendTask((o93) second, (te4) third, continuation, 3);
                    task.firstArg = receiver;
                    return task;
                }
            case 4:
                return new SuspendTask((List) this.firstArg, (kr2) second, (o33) third, continuation, 4);
            case 5:
                return new SuspendTask((yk3) this.firstArg, (xh1) second, (ki3) third, continuation, 5);
            case 6:
                {
                    SuspendTask task = new SuspendTask((String) second, (ads_mobile_sdk.tv0) third, continuation, 6);
                    task.firstArg = receiver;
                    return task;
                }
            case 7:
                {
                    JsonArray array = (JsonArray) second;
                    // The swapped constructor puts array into secondArg and the jx1 value into
                    // thirdArg, matching how the kind 7 body reads them.
                    SuspendTask task = new SuspendTask((ads_mobile_sdk.jx1) third, array, continuation, 7, false);
                    task.firstArg = receiver;
                    return task;
                }
            case 8:
                {
                    SuspendTask task = new SuspendTask((ads_mobile_sdk.j42) second, (String) third, continuation, 8);
                    task.firstArg = receiver;
                    return task;
                }
            case 9:
                {
                    String value = (String) second;
                    // As with kind 7, the swapped constructor leaves value in secondArg and the
                    // o03 owner in thirdArg.
                    SuspendTask task = new SuspendTask((ads_mobile_sdk.o03) third, value, continuation, 9, false);
                    task.firstArg = receiver;
                    return task;
                }
            case 10:
                {
                    ads_mobile_sdk.wt1 config = (ads_mobile_sdk.wt1) this.firstArg;
                    JsonObject json = (JsonObject) second;
                    return new SuspendTask((ads_mobile_sdk.it1) third, config, json, continuation);
                }
            case 11:
                return new SuspendTask((Profile) this.firstArg, (String) second, (ads_mobile_sdk.yq3) third, continuation, 11);
            case 12:
                {
                    SuspendTask task = new SuspendTask((JsonArray) second, (ads_mobile_sdk.w8) third, continuation, 12);
                    task.firstArg = receiver;
                    return task;
                }
            case 13:
                {
                    SuspendTask task = new SuspendTask((String) second, (String) third, continuation, 13);
                    task.firstArg = receiver;
                    return task;
                }
            default:
                // Any kind not matched above falls here, and the copy is always built with kind
                // 14.
                return new SuspendTask((he5) this.firstArg, (ads_mobile_sdk.cd3) second, (Continuation) third, continuation, 14);
        }
    }

    /**
     * Casts receiver to the type its kind expects, mostly CoroutineScope but SQLiteDatabase for
     * kind 8 and other types for kinds 6, 9 and 13. A receiver of another type throws
     * ClassCastException. Kinds 1, 4, 5, 8, 10, 11 and 14 drop invokeSuspend's value and return
     * Unit; the rest pass it through.
     */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                return ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                {
                    ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 2:
                return ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 3:
                return ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                {
                    ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 5:
                {
                    ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 6:
                return ((SuspendTask) create((ads_mobile_sdk.af) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 7:
                return ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                {
                    ((SuspendTask) create((SQLiteDatabase) receiver, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 9:
                return ((SuspendTask) create((ads_mobile_sdk.i03) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 10:
                {
                    ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 11:
                {
                    ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                return ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
            case 13:
                return ((SuspendTask) create((ads_mobile_sdk.jq0) receiver, (Continuation) continuation)).invokeSuspend(unit);
            default:
                {
                    ((SuspendTask) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Each case calls throwOnFailure first, so a failure passed in as result is thrown before any
     * work. Kind 10 and kind 14 read some fields before that call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.secondArg;
        Object third = this.thirdArg;
        switch (kind) {
            case 0:
                {
                    ResultKt.throwOnFailure(result);
                    mw loader = (mw) second;
                    Uri uri = (Uri) third;
                    Object decoded;
                    // Calls b on API level 28 and higher and a on older levels. A throw from
                    // either is turned into a failure value, so this body returns null on error
                    // instead of throwing.
                    try {
                        if (Build.VERSION.SDK_INT >= 28) {
                            decoded = loader.b(uri);
                        } else {
                            decoded = loader.a(uri);
                        }
                    } catch (Throwable e) {
                        decoded = ResultKt.createFailure(e);
                    }
                    return !(decoded instanceof Result.Failure) ? decoded : null;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    String newValue = (String) this.firstArg;
                    // Acts only on a changed, non-null value. For example, "b" replacing "a"
                    // launches the job, while "a" replacing "a" or a null value does nothing. The
                    // getClass call throws NullPointerException when c is null.
                    if (newValue != null && !newValue.equals((String) second)) {
                        yz3 owner = ((t11) third).c;
                        owner.getClass();
                        // A blank value is treated like null and launches nothing.
                        if (StringsKt.isBlank(newValue)) {
                            newValue = null;
                        }
                        if (newValue != null) {
                            // The zo2 job is launched on owner.l and is not awaited, so this body
                            // returns Unit before the job finishes.
                            BuildersKt.launch(owner.l, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new zo2(owner, newValue, null, 10));
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    ResultKt.throwOnFailure(result);
                    Request request = (Request) this.firstArg;
                    Outcome outcome;
                    // A request whose host is "api-base-url.invalid" fails with
                    // InvalidPayloadError without being sent. The Indonesian message states the
                    // base URL must be absolute and use https, with http allowed only in debug
                    // builds.
                    if (Intrinsics.areEqual(request.url().host(), "api-base-url.invalid")) {
                        outcome = new Outcome.Failure(new InvalidPayloadError("API_BASE_URL tidak valid: wajib absolut dan memakai https:// (http:// hanya pada build debug)",
                                null));
                    } else {
                        try {
                            OkHttpClient client = (OkHttpClient) second;
                            client.getClass();
                            // execute blocks the calling thread until headers arrive or an
                            // exception is thrown.
                            Response response = client.newCall(request).execute();
                            Function1 mapper = (Function1) third;
                            try {
                                int code = response.code();
                                // Only 2xx codes go to the mapper. For example, a 503 becomes an HTTP error
                                // built from the code, the body text ("" when there is no body)
                                // and the Retry-After header.
                                if (200 <= code && code < 300) {
                                    outcome = (Outcome) mapper.invoke(response);
                                } else {
                                    ResponseBody body = response.body();
                                    // string reads the whole body into memory. A missing body
                                    // gives null here, which becomes "" below.
                                    String bodyText = body != null ? body.string() : null;
                                    outcome = new Outcome.Failure(ApiHttpKt.httpError(code, bodyText != null ? bodyText : "", response.header("Retry-After")));
                                }
                            } catch (Throwable e) {
                                // Close the response with the failure attached, then pass the failure on
                                CloseableKt.closeFinally(response, e);
                                throw e;
                            }
                            // Reached only when mapping succeeded. The failure path closes through
                            // closeFinally instead, so the response is closed exactly once either way.
                            response.close();
                        } catch (CancellationException e) {
                            // Cancellation is rethrown so it is never turned into an error result.
                            throw e;
                        } catch (Throwable e) {
                            // SocketTimeoutException and InterruptedIOException both map to TimeoutError.
                            // InterruptedIOException must be tested before IOException because it
                            // is a subclass of it. Any other IOException maps to ConnectionError, and
                            // everything else maps to InvalidPayloadError with the cause kept. Mapper failures
                            // that were rethrown above land here too.
                            outcome = new Outcome.Failure(e instanceof SocketTimeoutException ? new TimeoutError(e.getMessage())
                                    : e instanceof InterruptedIOException ? new TimeoutError(e.getMessage())
                                    : e instanceof IOException ? new ConnectionError(e.getMessage()) : new InvalidPayloadError(e.getMessage() != null ? e.getMessage() : e.toString(), e));
                        }
                    }
                    // Every non-cancellation path ends in an Outcome: a mapped success, an HTTP
                    // error, or one of the three error types.
                    return outcome;
                }
            case 3:
                {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.firstArg;
                    o93 source;
                    te4 target;
                    // Both jobs get the same source and target and differ only in the last
                    // argument, 1 then 2.
                    vj0 firstJob = new vj0(source = (o93) second, target = (te4) third, null, 1);
                    // UNDISPATCHED starts each job in the current thread up to its first
                    // suspension, so the first job begins before the second is launched.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, start, firstJob);
                    // Only the second job is returned. The first runs in the same scope without a
                    // handle being kept here.
                    return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, start, new vj0(source, target, null, 2));
                }
            case 4:
                {
                    ResultKt.throwOnFailure(result);
                    kr2 selected = (kr2) second;
                    // With no selection, nothing changes. Otherwise the list is scanned for an
                    // item whose a matches the selection through xi3.a, and the first match
                    // returns early.
                    if ((xi3) selected.getValue() != null) {
                        Iterable items = (Iterable) (List) this.firstArg;
                        // An empty collection skips the scan and falls through to clearing, as
                        // does a list with no match. For example, selection X with items [Y, Z] is
                        // cleared.
                        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                            Iterator iterator = items.iterator();
                            while (iterator.hasNext()) {
                                // The selection is still present in the list, keep it
                                if (xi3.a(((wi3) iterator.next()).a, (xi3) selected.getValue())) {
                                    return unit;
                                }
                            }
                        }
                        // Clearing the selection also calls i with 0.0F on the third value.
                        selected.setValue(null);
                        ((o33) third).i(0.0F);
                    }
                    return unit;
                }
            case 5:
                {
                    ResultKt.throwOnFailure(result);
                    yk3 owner = (yk3) this.firstArg;
                    xh1 pending = (xh1) second;
                    File file = (File) ((ki3) third).a;
                    // Calls owner.l with pending.b first, then owner.m.a with the file.
                    owner.l((rk3) pending.b);
                    owner.m.a(file);
                    // F is cleared only when it still refers to this same pending object. Any
                    // other object stored there is left in place.
                    if (owner.F == pending) {
                        owner.F = null;
                    }
                    return unit;
                }
            case 6:
                {
                    ResultKt.throwOnFailure(result);
                    ads_mobile_sdk.ku0 message = (ads_mobile_sdk.af) this.firstArg;
                    String key = (String) second;
                    ads_mobile_sdk.tv0 value = (ads_mobile_sdk.tv0) third;
                    // The message is turned into a builder with n. b$1 is called before each
                    // change to builder.b, and builder.a produces the returned message.
                    ads_mobile_sdk.iu0 builder = (ads_mobile_sdk.iu0) message.n();
                    Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.af.c((ads_mobile_sdk.af) builder.b)))
                            .getClass();
                    builder.b$1();
                    ads_mobile_sdk.af instance = (ads_mobile_sdk.af) builder.b;
                    ads_mobile_sdk.gn1 map = ads_mobile_sdk.af.c(instance);
                    // When the map's a flag is false, the instance first gets map.b installed, and
                    // the put below goes to the map c returns after that.
                    if (!map.a) {
                        ads_mobile_sdk.af.d(instance, map.b());
                    }
                    // put replaces any existing entry for the same key.
                    ads_mobile_sdk.af.c(instance).put(key, value);
                    return (ads_mobile_sdk.af) builder.a();
                }
            case 7:
                {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.firstArg;
                    JsonArray array = (JsonArray) second;
                    ads_mobile_sdk.jx1 handler = (ads_mobile_sdk.jx1) third;
                    // Launches one async job per element in array order. The returned list has one
                    // entry per element and is empty for an empty array.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(array, 10));
                    List elements = array.asList();
                    int size = elements.size();
                    int index = 0;
                    while (index < size) {
                        Object element = elements.get(index);
                        index++;
                        JsonElement item = (JsonElement) element;
                        // Each async job gets the handler and its own element. The Deferred values
                        // are returned without being awaited, so callers collect the results.
                        list.add(BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new zo2(handler, item, null, 27)));
                    }
                    return list;
                }
            case 8:
                {
                    ResultKt.throwOnFailure(result);
                    SQLiteDatabase db = (SQLiteDatabase) this.firstArg;
                    ads_mobile_sdk.j42 store = (ads_mobile_sdk.j42) second;
                    // The id is bound as a selection argument rather than joined into the SQL
                    // text.
                    String[] whereArgs = {(String) third};
                    store.getClass();
                    ContentValues values = new ContentValues();
                    // Sets event_state to 1 on every row whose gws_query_id equals the id. No
                    // matching rows means nothing is updated.
                    values.put("event_state", Integer.valueOf(1));
                    db.update("offline_buffered_pings", values, "gws_query_id = ?", whereArgs);
                    // Runs after the update, with the same database.
                    ads_mobile_sdk.j42.a(store, db);
                    return unit;
                }
            case 9:
                {
                    ResultKt.throwOnFailure(result);
                    ads_mobile_sdk.ku0 message = (ads_mobile_sdk.i03) this.firstArg;
                    String value = (String) second;
                    ads_mobile_sdk.o03 owner = (ads_mobile_sdk.o03) third;
                    ads_mobile_sdk.iu0 builder = (ads_mobile_sdk.iu0) message.n();
                    // Throws NullPointerException for a null value before the builder is touched.
                    value.getClass();
                    builder.b$1();
                    ((ads_mobile_sdk.i03) builder.b).b(value);
                    owner.c.getClass();
                    // The timestamp is taken after the owner.c null check and stored together with
                    // the value.
                    long currentTimeMillis = System.currentTimeMillis();
                    builder.b$1();
                    ads_mobile_sdk.i03 instance = (ads_mobile_sdk.i03) builder.b;
                    // ORs in bit value 2 and keeps the other bits. For example, flags 1 become 3,
                    // and flags 3 stay 3.
                    ads_mobile_sdk.i03.d(instance, ads_mobile_sdk.i03.c(instance) | 2);
                    ads_mobile_sdk.i03.f(instance, currentTimeMillis);
                    return (ads_mobile_sdk.i03) builder.a();
                }
            case 10:
                {
                    // Reads the target before throwOnFailure. The target is only used after that
                    // check passes.
                    ads_mobile_sdk.it1 target = (ads_mobile_sdk.it1) third;
                    ResultKt.throwOnFailure(result);
                    ads_mobile_sdk.w8 parser = ((ads_mobile_sdk.wt1) this.firstArg).d;
                    JsonObject json = (JsonObject) second;
                    parser.getClass();
                    json.getClass();
                    // A missing or malformed "mute" object counts as absent
                    JsonObject mute = null;
                    try {
                        mute = json.getAsJsonObject("mute");
                    } catch (Exception e) {}
                    JsonArray reasons;
                    List list;
                    // With no "mute" object or no "reasons" array, nothing is parsed and an empty list is
                    // used.
                    if (mute != null && (reasons = ads_mobile_sdk.bw2.e(mute, "reasons")) != null) {
                        ArrayList parsed = new ArrayList<>();
                        list = parsed;
                        List elements = reasons.asList();
                        int size = elements.size();
                        int index = 0;
                        while (index < size) {
                            Object element = elements.get(index);
                            index++;
                            JsonElement item = (JsonElement) element;
                            ads_mobile_sdk.wf1 reason;
                            try {
                                JsonObject entry = item.getAsJsonObject();
                                String reasonText = ads_mobile_sdk.bw2.a(entry, "reason", "");
                                String pingUrl = ads_mobile_sdk.bw2.a(entry, "ping_url", "");
                                // Drops an entry whose reason or ping_url is blank (a missing
                                // key reads as ""), or whose parsing throws. The remaining entries
                                // keep their order.
                                if (!StringsKt.isBlank(reasonText) && !StringsKt.isBlank(pingUrl)) {
                                    reason = new ads_mobile_sdk.wf1(reasonText, pingUrl);
                                } else {
                                    reason = null;
                                }
                            } catch (Exception e) {
                                reason = null;
                            }
                            if (reason != null) {
                                parsed.add(reason);
                            }
                        }
                    } else {
                        list = Collections.emptyList();
                    }
                    // Parsed reasons are appended to target.p in order, after any entries it
                    // already holds. Running this twice adds them twice.
                    for (ads_mobile_sdk.wf1 reason : (List<ads_mobile_sdk.wf1>) list) {
                        target.p.add(reason);
                    }
                    parser.getClass();
                    // Reads "mute" again, this time for its default_reason object.
                    JsonObject muteAgain = null;
                    try {
                        muteAgain = json.getAsJsonObject("mute");
                    } catch (Exception e) {}
                    ads_mobile_sdk.wf1 defaultReason = null;
                    if (muteAgain != null) {
                        JsonObject defaultEntry = null;
                        try {
                            // A missing default_reason yields null, and so does a value that is
                            // not an object, because getAsJsonObject then throws and the catch
                            // swallows it.
                            defaultEntry = muteAgain.getAsJsonObject("default_reason");
                        } catch (Exception e) {}
                        if (defaultEntry != null) {
                            String reasonText = ads_mobile_sdk.bw2.a(defaultEntry, "reason", "");
                            String pingUrl = ads_mobile_sdk.bw2.a(defaultEntry, "ping_url", "");
                            if (!StringsKt.isBlank(reasonText) && !StringsKt.isBlank(pingUrl)) {
                                defaultReason = new ads_mobile_sdk.wf1(reasonText, pingUrl);
                            }
                        }
                    }
                    // Always overwrites q, even with null when default_reason is absent or either
                    // of its fields is blank.
                    target.q = defaultReason;
                    return unit;
                }
            case 11:
                {
                    ResultKt.throwOnFailure(result);
                    Profile profile = (Profile) this.firstArg;
                    String url = (String) second;
                    // The executor comes from the third value's g.d and is handed to the prefetch
                    // call.
                    Executor executor = ((ads_mobile_sdk.yq3) third).g.d;
                    profile.getClass();
                    url.getClass();
                    // ho3.d is read and written through get and set, so every run that sees the
                    // same object shares this on or off state.
                    if (ads_mobile_sdk.ho3.d.get()) {
                        try {
                            // Only exceptions thrown during this call are caught here. Results
                            // delivered later go to the rz4 callback.
                            profile.prefetchUrlAsync(url, null, executor, new rz4(14));
                        } catch (Throwable e) {
                            // Prefetching stays off after the first failure
                            ads_mobile_sdk.ho3.d.set(false);
                        }
                    }
                    return unit;
                }
            case 12:
                {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.firstArg;
                    JsonArray array = (JsonArray) second;
                    ads_mobile_sdk.w8 handler = (ads_mobile_sdk.w8) third;
                    // Same shape as kind 7: one async job per element, in array order, using an l5
                    // job with a w8 handler. An empty array gives an empty list.
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(array, 10));
                    List elements = array.asList();
                    int size = elements.size();
                    int index = 0;
                    while (index < size) {
                        Object element = elements.get(index);
                        index++;
                        JsonElement item = (JsonElement) element;
                        list.add(BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ads_mobile_sdk.l5(item, handler, null, 19)));
                    }
                    return list;
                }
            case 13:
                {
                    ResultKt.throwOnFailure(result);
                    ads_mobile_sdk.ku0 message = (ads_mobile_sdk.jq0) this.firstArg;
                    String value = (String) second;
                    String key = (String) third;
                    ads_mobile_sdk.iu0 builder = (ads_mobile_sdk.iu0) message.n();
                    // A non-empty value is put under key. A null or empty value removes key
                    // instead; for example, "" removes it. In both branches a null key throws
                    // NullPointerException before the builder changes.
                    if (value != null && value.length() != 0) {
                        Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.jq0.f((ads_mobile_sdk.jq0) builder.b)))
                                .getClass();
                        key.getClass();
                        builder.b$1();
                        ads_mobile_sdk.jq0 instance = (ads_mobile_sdk.jq0) builder.b;
                        ads_mobile_sdk.gn1 map = ads_mobile_sdk.jq0.f(instance);
                        // As in kind 6, the instance gets map.b installed when the map's a flag is
                        // false, and the change goes to the map f returns after that.
                        if (!map.a) {
                            ads_mobile_sdk.jq0.m(instance, map.b());
                        }
                        ads_mobile_sdk.jq0.f(instance).put(key, value);
                    } else {
                        Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.jq0.f((ads_mobile_sdk.jq0) builder.b)))
                                .getClass();
                        key.getClass();
                        builder.b$1();
                        ads_mobile_sdk.jq0 instance = (ads_mobile_sdk.jq0) builder.b;
                        ads_mobile_sdk.gn1 map = ads_mobile_sdk.jq0.f(instance);
                        if (!map.a) {
                            ads_mobile_sdk.jq0.m(instance, map.b());
                        }
                        ads_mobile_sdk.jq0.f(instance).remove(key);
                    }
                    // Returns the built message whether the key was set or removed.
                    return (ads_mobile_sdk.jq0) builder.a();
                }
            default:
                {
                    // Kind 14 reads loader.f and loader.h before throwOnFailure, so a null loader
                    // throws before the result is checked.
                    he5 request = (he5) this.firstArg;
                    Continuation continuation = (Continuation) third;
                    ads_mobile_sdk.cd3 loader = (ads_mobile_sdk.cd3) second;
                    ads_mobile_sdk.a2 context = loader.f;
                    ads_mobile_sdk.n13 config = loader.h;
                    ResultKt.throwOnFailure(result);
                    // Guards against resuming the continuation twice
                    AtomicBoolean resumed = new AtomicBoolean(false);
                    try {
                        // Chooses a handler by the request's runtime type: ko1 goes to l, ly2 to
                        // m, and z42 to the l45 taken from n. A request of any other type calls no
                        // handler, and nothing here resumes the continuation.
                        if (request instanceof ads_mobile_sdk.ko1) {
                            loader.l.a(config, context, request, new ads_mobile_sdk.os(loader, resumed, continuation));
                        } else if (request instanceof ads_mobile_sdk.ly2) {
                            loader.m.a(config, context, request, new ads_mobile_sdk.os(loader, resumed, continuation));
                        } else if (request instanceof ads_mobile_sdk.z42) {
                            ((l45) loader.n.get()).a(config, context, request, new ads_mobile_sdk.os(loader, resumed, continuation));
                        }
                    } catch (Throwable e) {
                        // If a handler throws before the callback resumed, the continuation is
                        // resumed with a qm2 failure. Its message falls back to toString when
                        // getMessage is null.
                        if (!resumed.getAndSet(true)) {
                            String message;
                            continuation.resumeWith(ResultKt.createFailure(new qm2(h25._a_2(1).a,
                                    (message = e.getMessage()) == null ? e.toString() : message,
                                    "com.google.android.libraries.ads.mobile.sdk")));
                        }
                    }
                    // Returns Unit right away. The load result reaches the caller only through the
                    // continuation held in thirdArg.
                    return unit;
                }
        }
    }
}
