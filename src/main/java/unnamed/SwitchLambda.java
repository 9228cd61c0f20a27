/*
 * Implements one Function1 whose body is chosen by the integer kind, with two captured values
 * whose types depend on that kind and which are cast on every call. Most kinds do a single small
 * job on a call argument: unregistering or removing callbacks, returning a dispose action that
 * undoes a registration, drawing content and then a shape over it, converting a drag velocity,
 * placing measured children, or updating a studio store when edit parameters change. Kind 16 hands
 * off to loadFont, which resolves a typeface request through a font list and a shared cache, or
 * through a platform typeface provider. The helpers findCached, closestWeight and withWeight exist
 * only for that font path. A wrong pairing of kind and captured values shows up as a
 * ClassCastException at invoke time, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

// One callable shared by many call sites; kind selects which body runs.
public final class SwitchLambda implements Function1 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case, and any other value falls
     * into the default case, which treats first as a ShiftModifier.
     */
    public final int kind;
    /**
     * Captured value whose type is fixed by kind, for example a FontResolver for kind 16 or a
     * ScreenController for kinds 10, 12 and 13.
     */
    public final Object first;
    /**
     * Second captured value, again typed by kind; some kinds use it as data and others as the
     * thing to register or remove.
     */
    public final Object second;

    /**
     * Stores the three values without checking them, so every type rule is only enforced by the
     * casts in invoke.
     */
    public SwitchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Resolves a TypefaceRequest for kind 16: first is the FontResolver, second the request, and
     * arg is a callback handed to the async loader. Returns a ReadyTypefaceResult when a typeface
     * is available now, or an AsyncTypefaceResult when some fonts still have to load; the null
     * returns after the failure calls are reached only if those calls return.
     */
    private final Object loadFont(Object arg) {
        FontResolver font = (FontResolver) this.first;
        TypefaceRequest req = (TypefaceRequest) this.second;
        Function1 onOptionalError = (Function1) arg;
        // challenge is the list adapter that supplies the typeface cache and the coroutine scope;
        // result is the platform loader used for blocking loads; makeFallback builds a typeface
        // from the whole request.
        FontListAdapter challenge = font.listAdapter;
        PlatformFontLoader result = font.platformLoader;
        FallbackTypefaceFactory makeFallback = font.fallbackFactory;
        FontFamilySpec provider = req.fontFamily;
        Object resolved;
        // Only a FontListFamily goes through list matching; every other family leaves resolved
        // null and is handled by the platform provider further down.
        if (provider instanceof FontListFamily) {
            List fonts = ((FontListFamily) provider).fonts;
            WeightSpec weight = req.fontWeight;
            int style = req.fontStyle;
            // First pass keeps fonts whose weight equals the requested one and whose style matches
            // exactly, in list order.
            ArrayList matching = new ArrayList<>(fonts.size());
            int fontCount = fonts.size();
            for (int i = 0; i < fontCount; i++) {
                Object element = fonts.get(i);
                FontEntry entry = (FontEntry) element;
                if (ObjectUtils.areEqual(entry.getWeight(), weight) && entry.getStyle() == style) {
                    matching.add(element);
                }
            }
            // With no exact match, the search narrows to fonts of the requested style, or to the
            // whole list when no font has that style, and then picks one weight.
            if (matching.isEmpty()) {
                ArrayList matchingStyle = new ArrayList<>(fonts.size());
                for (int i = 0; i < fontCount; i++) {
                    Object element = fonts.get(i);
                    if (((FontEntry) element).getStyle() == style) {
                        matchingStyle.add(element);
                    }
                }
                List candidates = !matchingStyle.isEmpty() ? matchingStyle : fonts;
                // The requested weight's position against REGULAR and MEDIUM decides the search
                // direction. For example, target 300 with candidate weights 200 and 400 in the
                // light branch gives 200, while the bold branch would give 400.
                int belowRegular = weight.compareTo(WeightSpec.REGULAR);
                int target = weight.weight;
                if (belowRegular < 0) {
                    // light weights prefer the closest lighter font
                    matching = withWeight(candidates, closestWeight(candidates, target, null, null, true));
                } else {
                    WeightSpec medium = WeightSpec.MEDIUM;
                    if (weight.compareTo(medium) > 0) {
                        // bold weights prefer the closest heavier font
                        matching = withWeight(candidates, closestWeight(candidates, target, null, null, false));
                    } else {
                        // regular to medium: search up to medium first, then above it
                        matching = withWeight(candidates, closestWeight(candidates, target, medium, null, false));
                        // This is empty when no candidate lies at or below MEDIUM, because
                        // closestWeight returns null and withWeight then only matches entries with
                        // a null weight. The second search then takes weights at or above MEDIUM,
                        // and since the target is at most MEDIUM here it picks the lightest of
                        // them.
                        if (matching.isEmpty()) {
                            matching = withWeight(candidates,
                                    closestWeight(candidates, target, null, WeightSpec.MEDIUM, false));
                        }
                    }
                }
            }

            // Walks the chosen fonts in order and stops at the first one that yields a typeface;
            // pending collects async fonts seen before that point that still need loading.
            TypefaceCache cache = challenge.typefaceCache;
            int count = matching.size();
            List pending = null;
            Pair selected = null;
            for (int i = 0; i < count && selected == null; i++) {
                FontEntry entry = (FontEntry) matching.get(i);
                int strategy = entry.getLoadingStrategy();
                // A strategy 0 entry always produces a selection, because a missing or failed load
                // is replaced by the fallback, so no later entry is looked at.
                if (strategy == 0) {
                    // blocking load, falling back to the default typeface on failure
                    Object typeface;
                    // The cache is consulted before any load, so a font is loaded at most once
                    // while its cached value is kept.
                    CachedTypeface cached = findCached(cache, entry);
                    if (cached != null) {
                        typeface = cached.value;
                    } else {
                        try {
                            typeface = result.loadBlocking(entry);
                        } catch (Exception e) {
                            typeface = makeFallback.invoke(req);
                        }
                        // The typeface stored here may be the fallback, so later requests for this
                        // entry reuse it instead of retrying the load.
                        TypefaceCache.store(cache, entry, result, typeface);
                    }
                    // A null typeface, whether cached or returned by the loader, is also replaced
                    // by the fallback.
                    Object loaded = typeface == null ? makeFallback.invoke(req) : typeface;
                    // The pair carries the pending list gathered so far with the typeface after
                    // TypefaceSynthesis applies the request's synthesis setting, weight and style.
                    selected = new Pair(pending,
                            TypefaceSynthesis.synthesize(req.fontSynthesis, loaded, entry, req.fontWeight, req.fontStyle));
                } else if (strategy == 1) {
                    // optional load: a failure moves on to the next font
                    Object typeface;
                    CachedTypeface cached = findCached(cache, entry);
                    if (cached != null) {
                        typeface = cached.value;
                    } else {
                        try {
                            typeface = result.loadBlocking(entry);
                        } catch (Throwable e) {
                            // Any Throwable from the loader is wrapped and then turned into null,
                            // so an optional font that cannot load is skipped rather than ending
                            // the search.
                            typeface = new FailureResult(e);
                        }
                        if (typeface instanceof FailureResult) {
                            typeface = null;
                        }
                        // A null value is stored as well; when it comes back from the cache as a
                        // CachedTypeface with a null value, the entry is again skipped without a
                        // new load attempt.
                        TypefaceCache.store(cache, entry, result, typeface);
                    }
                    if (typeface != null) {
                        selected = new Pair(pending,
                                TypefaceSynthesis.synthesize(req.fontSynthesis, typeface, entry, req.fontWeight, req.fontStyle));
                    }
                } else if (strategy == 2) {
                    // async load: uncached fonts are loaded later
                    CachedTypeface cached = findCached(cache, entry);
                    // Uncached async fonts are queued in list order; the list is created on the
                    // first one, so a null pending means none were queued.
                    if (cached == null) {
                        if (pending == null) {
                            pending = CollectionsKt.mutableListOf(new FontEntry[]{entry});
                        } else {
                            pending.add(entry);
                        }
                    } else {
                        Object typeface = cached.value;
                        // A cached async font with a null value is skipped, just like a failed
                        // optional font.
                        if (typeface != null) {
                            selected = new Pair(pending,
                                    TypefaceSynthesis.synthesize(req.fontSynthesis, typeface, entry, req.fontWeight, req.fontStyle));
                        }
                    }
                } else {
                    // Any loading strategy other than 0, 1 or 2 is reported with the entry
                    // attached.
                    Failures.failWithValue(entry, "Unknown font type ");
                    return null;
                }
            }
            // If no entry gave a typeface, the fallback is used, still paired with whatever async
            // fonts were queued.
            if (selected == null) {
                selected = new Pair(pending, makeFallback.invoke(req));
            }

            List family = (List) selected.getFirst();
            Object typeface = selected.getSecond();
            // No queued fonts means the answer is final. Otherwise the loader receives the queued
            // fonts and the interim typeface. For example, a list of an uncached async font A
            // followed by a blocking font B gives pending [A] and B's typeface as the current one.
            if (family == null) {
                resolved = new ReadyTypefaceResult(typeface, true);
            } else {
                AsyncFontLoader loader = new AsyncFontLoader(family, typeface, req, challenge.typefaceCache,
                        onOptionalError, result);
                // CoroutineStart.UNDISPATCHED runs the loader on the calling thread until its
                // first suspension, before the AsyncTypefaceResult is returned.
                CoroutineBuilders.launch(challenge.scope, null, CoroutineStart.UNDISPATCHED, loader, 1);
                resolved = new AsyncTypefaceResult(loader);
            }
        } else {
            // Families that are not font lists skip the cache and loader entirely.
            resolved = null;
        }

        if (resolved == null) {
            TypefaceProvider typefaceLoader = (TypefaceProvider) font.platformAdapter.typefaces;
            FontFamilySpec familySpec = req.fontFamily;
            int fontStyle = req.fontStyle;
            WeightSpec fontWeight = req.fontWeight;
            Typeface typeface;
            // A null family or a DefaultFamily gives the default typeface for the weight and
            // style; a GenericFamily gives a named one; a LoadedFamily reuses its stored Android
            // typeface; any other family is an error.
            if (familySpec != null && !(familySpec instanceof DefaultFamily)) {
                if (familySpec instanceof GenericFamily) {
                    typeface = typefaceLoader.createNamed((GenericFamily) familySpec, fontWeight, fontStyle);
                } else if (familySpec instanceof LoadedFamily) {
                    typeface = (Typeface) ((LoadedFamily) familySpec).typeface.androidTypeface;
                } else {
                    Errors.fail("Could not load font");
                    return null;
                }
            } else {
                typeface = typefaceLoader.createDefault(fontWeight, fontStyle);
            }
            // The platform path always yields a ready result; it never starts an async load.
            resolved = new ReadyTypefaceResult(typeface, true);
        }
        return resolved;
    }

    /**
     * Looks up an entry under the cache's lock, first in the recent cache and then in the
     * permanent one. Returns null only when neither holds the key; a non-null result can still
     * carry a null value.
     */
    private static CachedTypeface findCached(TypefaceCache cache, FontEntry entry) {
        synchronized ((LockObject) cache.lock) {
            // A new key is built from the entry on each lookup, so hits depend on CacheKey
            // equality and not on the entry instance.
            CacheKey key = new CacheKey(entry);
            CachedTypeface cached = (CachedTypeface) ((RecentCache) cache.recentCache).get(key);
            if (cached == null) {
                cached = (CachedTypeface) ((PermanentCache) cache.permanentCache).lookup(key);
            }
            return cached;
        }
    }

    // Closest weight to target among candidates inside the optional limits; an exact match wins.
    private static WeightSpec closestWeight(List candidates, int target, WeightSpec maxWeight, WeightSpec minWeight,
            boolean preferLower) {
        // Both limits are inclusive, and null means no limit. If no candidate passes the limits,
        // or the list is empty, both bounds stay null and the result is null. For example, weights
        // 100, 300 and 500 with target 400 give lower 300 and higher 500.
        WeightSpec lower = null;
        WeightSpec higher = null;
        int count = candidates.size();
        for (int i = 0; i < count; i++) {
            WeightSpec weight = ((FontEntry) candidates.get(i)).getWeight();
            if (maxWeight != null && ObjectUtils.compare(weight.weight, maxWeight.weight) > 0) {
                continue;
            }
            if (minWeight != null && ObjectUtils.compare(weight.weight, minWeight.weight) < 0) {
                continue;
            }
            int value = weight.weight;
            if (ObjectUtils.compare(value, target) < 0) {
                // A strict comparison keeps the first of several fonts with the same weight; this
                // does not matter because withWeight later collects all of them.
                if (lower == null || ObjectUtils.compare(value, lower.weight) > 0) {
                    lower = weight;
                }
            } else if (ObjectUtils.compare(value, target) <= 0) {
                // Reached only when the value equals the target, so an exact weight returns at
                // once whatever the direction.
                return weight;
            } else if (higher == null || ObjectUtils.compare(value, higher.weight) < 0) {
                higher = weight;
            }
        }
        // Falls back to the other side when the preferred side has no candidate, so a non-null
        // result is returned whenever any candidate passed the limits.
        if (preferLower) {
            return lower != null ? lower : higher;
        }
        return higher != null ? higher : lower;
    }

    /**
     * Keeps the candidates whose weight equals the given one, in their original order; a null
     * weight matches only entries whose weight is null.
     */
    private static ArrayList withWeight(List candidates, WeightSpec weight) {
        ArrayList matching = new ArrayList<>(candidates.size());
        int count = candidates.size();
        for (int i = 0; i < count; i++) {
            Object element = candidates.get(i);
            if (ObjectUtils.areEqual(((FontEntry) element).getWeight(), weight)) {
                matching.add(element);
            }
        }
        return matching;
    }

    @Override
    public final Object invoke(Object arg) {
        // Each case casts first, second and arg to its own types. Cases run only for their side
        // effect return Unit.INSTANCE; the others return a value such as a dispose action, a
        // Boolean, a list or a new state.
        switch (this.kind) {
            case 0:
                ((CallbackHolderImpl) (CallbackHolder) this.first).unregister((ResumeCallback) this.second);
                return Unit.INSTANCE;
            // Disposes the current handle and completes the pending deferred. Setting both to null
            // makes a repeated call a no-op rather than a second dispose or completion.
            case 1: {
                EffectState state = (EffectState) this.first;
                PendingWork work = (PendingWork) this.second;
                EffectHandle handle = state.handle;
                if (handle != null) {
                    handle.dispose();
                }
                state.handle = null;
                CompletableDeferred deferred = work.deferred;
                if (deferred != null) {
                    deferred.complete(Unit.INSTANCE);
                }
                work.deferred = null;
                return Unit.INSTANCE;
            }
            // Registers the callback's handler on the registration's own dispatcher, or, if it has
            // none, builds a handler from the callback's component and adds it to the owner's
            // dispatcher. Fails when neither is set. The returned DisposeAction holds both objects
            // so the registration can be undone later.
            case 2: {
                NavigationRegistration registration = (NavigationRegistration) this.first;
                NavigationCallback callback = (NavigationCallback) this.second;
                NavigationEventDispatcher dispatcher = registration.dispatcher;
                if (dispatcher != null) {
                    NavigationEventDispatcher.addHandler(dispatcher, callback.eventHandler);
                } else {
                    DispatcherOwner owner = registration.owner;
                    if (owner == null) {
                        Errors.fail("Unreachable");
                        return null;
                    }
                    NavigationComponent component = callback.component;
                    NavigationEventHandler handler = component
                            .createNavigationEventHandler$activity(new NavigationInfo(null, component));
                    NavigationEventDispatcher.addHandler(owner.getHolder().dispatcher, handler);
                }
                return new DisposeAction(2, registration, callback);
            }
            case 3:
                // Returns an action built from the shared AtomicBoolean, the scope passed in and
                // the launcher; nothing is registered here.
                return new DisposeAction((AtomicBoolean) this.first, (DisposableScope) arg, (ResultLauncher) this.second);
            // Copies the holder's current value into the float reference; the value must be a
            // Number, or the cast fails.
            case 4: {
                FloatRef ref = (FloatRef) this.first;
                ValueHolder state = (Repository) this.second;
                ref.element = ((Number) state.getValue()).floatValue();
                return Unit.INSTANCE;
            }
            // Content is drawn first so the path, filled with the brush, lies on top of it.
            case 5: {
                LayoutDrawScope scope = (LayoutDrawScope) (ContentDrawer) arg;
                scope.drawContent();
                DrawHelpers.drawPath(scope, (OutlinePath) this.first, (FillBrush) this.second, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            // Same as kind 5, except the path is read from the holder each time this runs rather
            // than captured once.
            case 6: {
                LayoutDrawScope scope = (LayoutDrawScope) (ContentDrawer) arg;
                scope.drawContent();
                DrawHelpers.drawPath(scope, ((PathHolder) this.first).path, (FillBrush) this.second, 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case 7:
                ((CallbackOwner) this.first).callbacks.remove((AwaitCallback) this.second);
                return Unit.INSTANCE;
            // Content is always drawn; the rectangle overlay is added only while the pressed or
            // the hovered state is true.
            case 8: {
                HighlightState state = (HighlightState) this.first;
                FillBrush brush = (FillBrush) this.second;
                LayoutDrawScope scope = (LayoutDrawScope) (ContentDrawer) arg;
                scope.drawContent();
                if ((Boolean) state.pressedState.getValue() || (Boolean) state.hoveredState.getValue()) {
                    DrawHelpers.drawRect(scope, brush, 0L, 0L, 0.0F, null, 126);
                }
                return Unit.INSTANCE;
            }
            // Vertical drags take the low 32 bits, which are y, and any other orientation takes
            // the high 32 bits, which are x, so onDelta gets one float along the drag axis.
            case 9: {
                DeltaCallbackHolder holder = (DeltaCallbackHolder) this.first;
                DragNode node = (DragNode) this.second;
                long scaled = Vector2.times(1.0F, ((PackedVelocity) arg).packedValue);
                Axis orientation = node.orientation;
                DragListener noOp = DragDefaults.NO_OP;
                // the packed value holds x in the high and y in the low 32 bits
                float delta = Float.intBitsToFloat(
                        (int) (orientation == Axis.Vertical ? scaled & 0xffffffffL : scaled >> 32));
                holder.state.onDelta.invoke(delta);
                return Unit.INSTANCE;
            }
            // Attaches the activity to the controller and returns a DetachAction to undo it, so
            // attach and detach come in pairs.
            case 10: {
                ScreenController controller = (ScreenController) this.first;
                controller.attach((Activity) this.second);
                return new DetachAction(controller, 7);
            }
            // Returns false without calling the predicate when there is no activity; otherwise the
            // predicate decides, given the activity and the string argument.
            case 11: {
                Activity activity = (Activity) this.first;
                ActivityPredicate predicate = (ActivityPredicate) this.second;
                return activity != null && predicate.test(activity, (String) arg);
            }
            // Starts an image task for the current slot with the chosen uri, unless an upload for
            // that slot is already running. The source is Camera when the uri's authority is the
            // exporter's file provider, and Gallery otherwise.
            case 12: {
                ScreenController controller = (ScreenController) this.first;
                ValueHolder targetState = (Repository) this.second;
                Uri uri = (Uri) arg;
                PhotoSlot value = (PhotoSlot) targetState.getValue();
                GalleryViewModel session = controller.session;
                StudioStore store = session.store;
                boolean running = false;
                for (Object job : (Iterable) store.currentState().getUploads()) {
                    if (ObjectUtils.areEqual(((PhotoUpload) job).getSlot(), value)) {
                        running = true;
                        break;
                    }
                }
                boolean start = false;
                if (!running) {
                    if (value instanceof ReferencePhotoSlot) {
                        // a play target only starts when the store accepts it
                        int quota = session.appConfig.catalog.play.maxReferenceImages;
                        BooleanRef accepted = new BooleanRef();
                        // accepted is read right after updateEntry returns, so this relies on the
                        // store running the PlayStart update synchronously.
                        store.updateEntry("play", new PlayStart(accepted, (ReferencePhotoSlot) value, quota, 2));
                        start = accepted.element;
                    } else {
                        start = true;
                    }
                }
                if (start) {
                    ImageSource source = ObjectUtils.areEqual(uri.getAuthority(), GalleryExporter.FILE_PROVIDER_AUTHORITY)
                            ? ImageSource.Camera
                            : ImageSource.Gallery;
                    Job task = CoroutineBuilders.launch(session.viewModelScope, null, null,
                            new ImageTask(session, value, uri, source, null, 6), 3);
                    // The job is recorded in activeJobs before the completion handler is attached,
                    // so a handler that runs at once for a job that has already finished can still
                    // find the entry.
                    session.activeJobs.put(value, task);
                    task.invokeOnCompletion(new JobCompletion(session, value, task, 17));
                }
                return Unit.INSTANCE;
            }
            // Compares the old and new edit parameters. For each field that changed, it writes an
            // update under the store's current feature key. For priced options it looks up the new
            // id in the matching catalog list and passes its cost, or null if the id is missing,
            // to applyCost with that feature's name.
            case 13: {
                GalleryViewModel session = ((ScreenController) this.first).session;
                Param oldParams = (Param) this.second;
                Param newParams = (Param) arg;
                // Equal parameters skip all updates. Parameters of different types skip the field
                // checks below but still reach the extra-prompt check.
                if (!oldParams.equals(newParams)) {
                    if (oldParams instanceof YearsParam && newParams instanceof YearsParam) {
                        int age = ((YearsParam) newParams).targetAge;
                        if (age != ((YearsParam) oldParams).targetAge) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new IntFieldUpdate(age, 1));
                        }
                    } else if (oldParams instanceof NameParam && newParams instanceof NameParam) {
                        // For example, a preset that changes from one timeline id to another
                        // writes the text update and then charges the cost of the new timeline
                        // option.
                        String id = ((NameParam) newParams).preset;
                        if (!id.equals(((NameParam) oldParams).preset)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(id, 10));
                            Integer cost = null;
                            for (Object item : session.appConfig.catalog.timeline.options) {
                                TimelineRange entry = (TimelineRange) item;
                                if (entry.id.equals(id)) {
                                    cost = entry.cost;
                                    break;
                                }
                            }
                            session.applyCost("timeline", cost);
                        }
                    } else if (oldParams instanceof PercentParam && newParams instanceof PercentParam) {
                        PercentParam updated = (PercentParam) newParams;
                        String id = updated.style;
                        PercentParam previous = (PercentParam) oldParams;
                        if (!id.equals(previous.style)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(id, 3));
                            Integer cost = null;
                            for (Object item : session.appConfig.catalog.hair.options) {
                                ConfigOption entry = (ConfigOption) item;
                                if (entry.id.equals(id)) {
                                    cost = entry.cost;
                                    break;
                                }
                            }
                            session.applyCost("hair", cost);
                        }
                        // Strength is compared separately from style, so changing both writes two
                        // updates but charges only for the style.
                        int level = updated.strength;
                        if (level != previous.strength) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new IntFieldUpdate(level, 0));
                        }
                    } else if (oldParams instanceof OptionParam && newParams instanceof OptionParam) {
                        String id = ((OptionParam) newParams).stage;
                        if (!id.equals(((OptionParam) oldParams).stage)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(id, 11));
                            Integer cost = null;
                            for (Object item : session.appConfig.catalog.young.stages) {
                                ConfigOption entry = (ConfigOption) item;
                                if (entry.id.equals(id)) {
                                    cost = entry.cost;
                                    break;
                                }
                            }
                            session.applyCost("young", cost);
                        }
                    } else if (oldParams instanceof LabelParam && newParams instanceof LabelParam) {
                        LabelParam updated = (LabelParam) newParams;
                        String id = updated.mode;
                        LabelParam previous = (LabelParam) oldParams;
                        if (!id.equals(previous.mode)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(id, 9));
                            Integer cost = null;
                            for (Object item : session.appConfig.catalog.restore.presets) {
                                PresetOption entry = (PresetOption) item;
                                if (entry.id.equals(id)) {
                                    cost = entry.cost;
                                    break;
                                }
                            }
                            session.applyCost("restore", cost);
                        }
                        // The colorize flag has no cost; only a change of mode calls applyCost.
                        boolean enabled = updated.colorize;
                        if (enabled != previous.colorize) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new FlagUpdate(enabled));
                        }
                    } else if (oldParams instanceof GenerationsParam && newParams instanceof GenerationsParam) {
                        // The loop walks the ids present in only one of the two lists, so an id
                        // both added and removed in one step cannot happen, and unchanged ids are
                        // never touched.
                        Set previous = CollectionUtils.toSet((Iterable) ((GenerationsParam) oldParams).stages);
                        Set current = CollectionUtils.toSet((Iterable) ((GenerationsParam) newParams).stages);
                        // every generation added or removed toggles once
                        for (String id : (LinkedHashSet<String>) SetUtils.plus(SetUtils.minus(previous, (Iterable) current),
                                (Iterable) SetUtils.minus(current, (Iterable) previous))) {
                            StudioStore store = session.store;
                            // The stored selection is read before the toggle, so an id already
                            // stored is being removed and gets no cost, while a new id is charged.
                            // For example, going from [a] to [a, b] toggles b and charges b's
                            // cost.
                            Object stored = store.currentState().getOptions().get("gen");
                            GenerationsParam storedParam = stored instanceof GenerationsParam ? (GenerationsParam) stored : null;
                            List selected = storedParam != null ? storedParam.stages : null;
                            if (selected == null) {
                                selected = EmptyList.INSTANCE;
                            }
                            store.updateEntry(store.currentState().getFeatureKey(), new GenerationToggle(5, id, session));
                            if (selected.contains(id)) {
                                continue;
                            }
                            ConfigOption match = null;
                            for (Object item : session.appConfig.catalog.generations.stages) {
                                if (((ConfigOption) item).id.equals(id)) {
                                    match = (ConfigOption) item;
                                    break;
                                }
                            }
                            session.applyCost("gen", match != null ? match.cost : null);
                        }
                    } else if (oldParams instanceof CoupleOption && newParams instanceof CoupleOption) {
                        String id = ((CoupleOption) newParams).optionId;
                        if (!id.equals(((CoupleOption) oldParams).optionId)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(id, 0));
                            Integer cost = null;
                            for (Object item : session.appConfig.catalog.couple.options) {
                                PresetOption entry = (PresetOption) item;
                                if (entry.id.equals(id)) {
                                    cost = entry.cost;
                                    break;
                                }
                            }
                            session.applyCost("couple", cost);
                        }
                    } else if (oldParams instanceof IdListParam && newParams instanceof IdListParam) {
                        String id = ((IdListParam) newParams).preset;
                        if (!id.equals(((IdListParam) oldParams).preset)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(id, 2));
                            Integer cost = null;
                            for (Object item : session.appConfig.catalog.family.options) {
                                PresetOption entry = (PresetOption) item;
                                if (entry.id.equals(id)) {
                                    cost = entry.cost;
                                    break;
                                }
                            }
                            session.applyCost("family", cost);
                        }
                    } else if (oldParams instanceof StyleParam && newParams instanceof StyleParam) {
                        String id = ((StyleParam) newParams).era;
                        if (!id.equals(((StyleParam) oldParams).era)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(id, 1));
                            Integer cost = null;
                            for (Object item : session.appConfig.catalog.decade.eras) {
                                ConfigOption entry = (ConfigOption) item;
                                if (entry.id.equals(id)) {
                                    cost = entry.cost;
                                    break;
                                }
                            }
                            session.applyCost("decade", cost);
                        }
                    } else if (oldParams instanceof RefParam && newParams instanceof RefParam) {
                        String id = ((RefParam) newParams).lifestyle;
                        if (!id.equals(((RefParam) oldParams).lifestyle)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(id, 4));
                            Integer cost = null;
                            for (Object item : session.appConfig.catalog.life.options) {
                                ConfigOption entry = (ConfigOption) item;
                                if (entry.id.equals(id)) {
                                    cost = entry.cost;
                                    break;
                                }
                            }
                            session.applyCost("life", cost);
                        }
                    } else if (oldParams instanceof TextParam && newParams instanceof TextParam) {
                        // Profession and prompt changes below are written without any cost lookup.
                        String id = ((TextParam) newParams).profession;
                        if (!id.equals(((TextParam) oldParams).profession)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(id, 8));
                        }
                    } else if (oldParams instanceof CountParam && newParams instanceof CountParam) {
                        String id = ((CountParam) newParams).prompt;
                        if (!id.equals(((CountParam) oldParams).prompt)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(id, 7));
                        }
                    } else if (oldParams instanceof ValueParam && newParams instanceof ValueParam) {
                        // The prompt and the style are compared separately. Play ratio options are
                        // matched on their value field, not on an id.
                        ValueParam updated = (ValueParam) newParams;
                        String itemId = updated.style;
                        String id = updated.prompt;
                        ValueParam previous = (ValueParam) oldParams;
                        if (!id.equals(previous.prompt)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(id, 5));
                        }
                        if (!itemId.equals(previous.style)) {
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new TextFieldUpdate(itemId, 6));
                            Integer cost = null;
                            for (Object item : session.appConfig.catalog.play.ratioOptions) {
                                RatioOption entry = (RatioOption) item;
                                if (entry.value.equals(itemId)) {
                                    cost = entry.cost;
                                    break;
                                }
                            }
                            session.applyCost("play", cost);
                        }
                    }
                    // Runs for any non-null new parameter, whatever its concrete type. The extra
                    // text is cut to 300 characters before it is stored as the prompt.
                    if (oldParams instanceof Param && newParams instanceof Param) {
                        Param updated = newParams;
                        if (!ObjectUtils.areEqual(updated.getExtra(), oldParams.getExtra())) {
                            String prompt = StringsKt.take(updated.getExtra(), 300);
                            StudioStore store = session.store;
                            store.updateEntry(store.currentState().getFeatureKey(), new PromptUpdate(prompt, 5));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Pure state transform. It applies transform to the parameter stored under key and
            // returns a copy of the state with only that map entry replaced. If the key is missing
            // or the result equals the current value, the same state object is returned.
            case 14: {
                String key = (String) this.first;
                Function1 transform = (Function1) this.second;
                StudioState state = (StudioState) arg;
                Map params = state.getOptions();
                Param current = (Param) params.get(key);
                if (current != null) {
                    Param updated = (Param) transform.invoke(current);
                    if (!ObjectUtils.areEqual(updated, current)) {
                        state = StudioState.copy(state, null, null, null, MapsKt.plus(params, new Pair(key, updated)), null,
                                null, 0, false, false, false, null, 0.0F, null, null, false, false, null, 524279);
                    }
                }
                return state;
            }
            case 15:
                ((CallbackHolderImpl) (CallbackHolder) this.first).unregister((Function0) this.second);
                return Unit.INSTANCE;
            case 16:
                // The font case lives in its own method because of its size; arg is the callback
                // for optional fonts.
                return this.loadFont(arg);
            case 17: {
                Function1 onChange = (Function1) this.first;
                GenerationsParam param = (GenerationsParam) this.second;
                // Passes a copy whose text is the argument cut to 300 characters, the same limit
                // the extra prompt uses in kind 13.
                onChange.invoke(GenerationsParam.copy(param, null, StringsKt.take((String) arg, 300), 1));
                return Unit.INSTANCE;
            }
            case 18:
                ((HandlerOwner) this.first).handler.removeCallbacks((PendingRunnable) this.second);
                return Unit.INSTANCE;
            // start must begin at -1 for the first-match check to work. For example, matches over
            // ranges 2..4 and 7..9 leave start at 2 and end at 10, because end is exclusive.
            case 19: {
                IntRef start = (IntRef) this.first;
                IntRef end = (IntRef) this.second;
                MatchResult match = (MatchResult) arg;
                // remembers where the first match starts and where the last one ends
                if (start.element == -1) {
                    start.element = match.getRange().getFirst();
                }
                end.element = match.getRange().getLast() + 1;
                return "";
            }
            // Adds the listener, marks the registration active, and returns a DisposeAction that
            // holds both so the listener can be removed.
            case 20: {
                ListenerRegistration registration = (ListenerRegistration) this.first;
                LifecycleListener listener = (LifecycleListener) this.second;
                registration.listeners.add(listener);
                registration.active.setValue(Boolean.TRUE);
                return new DisposeAction(4, registration, listener);
            }
            // Runs the ad's load-complete work inside a trace section named app_open_load_done.
            case 21:
                Tracing.trace("app_open_load_done",
                        new TraceBlock(17, (AppOpenLaunchAd) this.first, (LoadCallback) this.second));
                return Unit.INSTANCE;
            // Builds one grid line: each item gets constraints from the running offset and its
            // span. For example, with first index 4 and spans 1 and 2, the result is item 4 at
            // offset 0 with span 1, then item 5 at offset 1 with span 2.
            case 22: {
                SpanLayoutProvider layout = (SpanLayoutProvider) this.first;
                GridMeasure measure = (GridMeasure) this.second;
                LineConfiguration line = layout.getLineConfiguration((Integer) arg);
                int index = line.firstItemIndex;
                List spans = line.spans;
                ArrayList items = new ArrayList<>(spans.size());
                int size = spans.size();
                int offset = 0;
                for (int i = 0; i < size; i++) {
                    // The span is the low 32 bits of the packed value, taken by the int cast.
                    int span = (int) ((ItemSpan) spans.get(i)).packedValue;
                    Integer itemIndex = index;
                    long constraints = measure.childConstraints(offset, span);
                    items.add(new Pair(itemIndex, new PackedConstraints(constraints)));
                    index++;
                    offset += span;
                }
                return items;
            }
            // Measures a single item across its span starting at offset 0, passing the provider's
            // own layout params.
            case 23: {
                GridMeasure measure = (GridMeasure) this.first;
                ItemProvider provider = (ItemProvider) this.second;
                int index = (Integer) arg;
                SpanLayoutProvider layout = (SpanLayoutProvider) measure.spanLayout;
                int totalSize = layout.totalSize;
                int span = layout.spanOf(index);
                return provider.measureItem(index, measure.childConstraints(0, span), 0, span, provider.layoutParams);
            }
            // Adds the second value to the holder's entries and returns a DisposeAction(5, ...)
            // that holds both, for undoing the add.
            case 24: {
                SaveableHolder holder = (SaveableHolder) this.first;
                holder.entries.add(this.second);
                return new DisposeAction(5, holder, this.second);
            }
            case 25:
                // Creates a SaveableHolder from the captured saver spec and owner and the map
                // given as the argument.
                return new SaveableHolder((SaverSpec) this.first, (Map) arg, (SaveableOwner) this.second);
            // Places every child paired with an offset; a child without an offset is placed at the
            // packed value 0L. If the pairing helper returns null, nothing is placed.
            case 26: {
                List children = (List) this.first;
                ChildLayout layout = (ChildLayout) this.second;
                PlacementScope scope = (PlacementScope) arg;
                ArrayList placements = LayoutUtils.pairWithOffsets(children, layout.children);
                if (placements != null) {
                    int size = placements.size();
                    for (int i = 0; i < size; i++) {
                        Pair placement = (Pair) placements.get(i);
                        MeasuredChild child = (MeasuredChild) placement.getFirst();
                        ValueProvider offset = (ValueProvider) placement.getSecond();
                        PlacementScope.placeAt(scope, child, offset != null ? ((PackedOffset) offset.resolve()).packedValue : 0L);
                    }
                }
                return Unit.INSTANCE;
            }
            // x and y are rounded to pixels; rtlAware chooses placeRelative over place, and the
            // plain place call uses a z value of 0.
            case 27: {
                OffsetModifier modifier = (OffsetModifier) this.first;
                MeasuredChild child = (MeasuredChild) this.second;
                PlacementScope scope = (PlacementScope) arg;
                boolean rtlAware = modifier.rtlAware;
                float x = modifier.x;
                if (rtlAware) {
                    PlacementScope.placeRelative(scope, child, scope.roundToPx(x), scope.roundToPx(modifier.y));
                } else {
                    scope.place(child, scope.roundToPx(x), scope.roundToPx(modifier.y), 0.0F);
                }
                return Unit.INSTANCE;
            }
            case 28: {
                OffsetPxModifier modifier = (OffsetPxModifier) this.first;
                MeasuredChild child = (MeasuredChild) this.second;
                PlacementScope scope = (PlacementScope) arg;
                // The offset is evaluated at placement time, inside the scope, so it can change
                // between layouts without measuring again; x is taken from the high 32 bits and y
                // from the low 32 bits.
                long offset = ((PackedOffset) modifier.offset.invoke(scope)).packedValue;
                if (modifier.rtlAware) {
                    PlacementScope.placeRelativeWithLayer(scope, child, (int) (offset >> 32), (int) (offset & 0xffffffffL));
                } else {
                    PlacementScope.placeWithLayer(scope, child, (int) (offset >> 32), (int) (offset & 0xffffffffL), null, 12);
                }
                return Unit.INSTANCE;
            }
            // Any kind from 29 up, or below 0, ends here. It places the child like kind 27, but
            // reads the offsets from a ShiftModifier.
            default: {
                ShiftModifier modifier = (ShiftModifier) this.first;
                MeasuredChild child = (MeasuredChild) this.second;
                PlacementScope scope = (PlacementScope) arg;
                boolean rtlAware = modifier.rtlAware;
                float x = modifier.x;
                if (rtlAware) {
                    PlacementScope.placeRelative(scope, child, scope.roundToPx(x), scope.roundToPx(modifier.y));
                } else {
                    scope.place(child, scope.roundToPx(x), scope.roundToPx(modifier.y), 0.0F);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
