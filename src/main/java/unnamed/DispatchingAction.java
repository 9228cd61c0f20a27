/*
 * Packs thirty small callbacks into one Function0: the constructor fixes an action id, a target
 * and an argument, and invoke switches on the id and casts target and argument to the types that
 * branch expects. Ids 0 to 28 each have their own branch, and every other id runs the default.
 * Most branches update the target or fire a callback and return Unit; others build and return a
 * value such as a scope snapshot, packed size, descriptor, name map or provider. A target or
 * argument of the wrong non-null type throws ClassCastException only when invoke runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.regex.Matcher;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingAction implements Function0 {

    /**
     * Chooses the branch in invoke; an id must always be paired with the target and argument types
     * that branch casts to.
     */
    public final int actionId;
    /**
     * Target and argument are untyped; branches 6, 25 and the default accept a null target and
     * handle it explicitly.
     */
    public final Object target;
    public final Object argument;

    public DispatchingAction(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        // Shared immutable empty map: returned by branch 16 when no alternative names are found,
        // and passed as the starting map in branch 21.
        Map emptyMap = Collections.emptyMap();
        Unit units = Unit.INSTANCE;
        Object arg = this.argument;
        Object targetObj = this.target;
        int actionId = this.actionId;
        switch (actionId) {
            // Evaluates the supplier at invoke time, not at construction, and stores its result in
            // the reference.
            case 0:
                ((ValueRef) targetObj).value = ((Function0) arg).invoke();
                return units;
            case 1:
                ((ValueChannel) targetObj).offer(arg);
                return units;
            case 2:
                ((ProviderSlot) targetObj).provider = (Function0) arg;
                return units;
            case 3: {
                // Recreates the outline from the shape for the scope's current size and layout
                // direction, replacing whatever outline was cached before.
                OutlineCache outlineCache = (OutlineCache) targetObj;
                OutlineDrawScope drawScope = (OutlineDrawScope) arg;
                outlineCache.outline = outlineCache.shape.createOutline_Pq9zytI(drawScope.drawContext.size(), drawScope.getLayoutDirection(), drawScope);
                return units;
            }
            case 4: {
                AtomicBoolean hasShown = (AtomicBoolean) targetObj;
                AdEventLogger logger = (AdEventLogger) arg;
                // Logs only while the flag is unset; this branch reads the flag but never sets it.
                if (!hasShown.get()) {
                    logger.getClass();
                    AdFormat adType = AdFormat.ResultBanner;
                    // The format is fixed to ResultBanner, so the event is logged unless that
                    // format's kind is AppOpen, Interstitial or Rewarded.
                    if (adType.kind != AdKind.AppOpen && adType.kind != AdKind.Interstitial && adType.kind != AdKind.Rewarded) {
                        logger.logEvent("ad_show", adType, null);
                    }
                }
                return units;
            }
            case 5: {
                TextValue perm = (TextValue) targetObj;
                Repository perm2 = (Repository) arg;
                // Writes back only when the selection range or the composition differs from the
                // stored value; a change in text alone, with equal ranges, is not pushed.
                if (!RangeUtils.sameRange(perm.selection, ((TextValue) perm2.getValue()).selection) || !Intrinsics.areEqual(perm.composition, ((TextValue) perm2.getValue()).composition)) {
                    perm2.setValue(perm);
                }
                return units;
            }
            case 6: {
                TransformedValue elevatedValue = (TransformedValue) targetObj;
                ValueSnapshot baseValue = (ValueSnapshot) arg;
                // A null transformed value skips all work and returns the argument snapshot.
                if (elevatedValue != null) {
                    ValueSnapshot baseValue2 = elevatedValue.current;
                    TransformList list = elevatedValue.transforms;
                    // Each transform runs in list order on one scope seeded with the current
                    // value, so each sees the previous result through data.value.
                    if (!list.isEmpty()) {
                        TransformScope data = new TransformScope(baseValue2);
                        int lastIndex = list.size() - 1;
                        int i = 0;
                        if (i <= lastIndex) {
                            do {
                                ((Function1) list.get(i)).invoke(data);
                                i++;
                            } while (i <= lastIndex);
                        }
                        ValueSnapshot result = data.value;
                        baseValue2 = result;
                    }
                    // The result is written back as the new current value, so a later call
                    // transforms the already-transformed value again: a transform that appends a
                    // marker yields one marker on the first call and two on the second. A null
                    // result falls back to the argument.
                    elevatedValue.current = baseValue2;
                    if (baseValue2 != null) {
                        return baseValue2;
                    } else {
                        return baseValue;
                    }
                } else {
                    return baseValue;
                }
            }
            case 7: {
                ComposerOwner owner = (ComposerOwner) targetObj;
                ComposerHandle connection = owner.composer;
                ScopeSource slotTable = connection.slotStore;
                SlotPosition position = null;
                // The reader is closed in the finally block even if scanning throws; a second
                // reader is opened later for collecting scopes.
                SlotCursor reader = slotTable.openReader();
                WrappedValue lockable = null;
                int group = 0;
                int size;
                // Find the first group key or slot that holds the argument, directly or wrapped
                try {
                    search:
                    while (group < slotTable.groupsSize) {
                        if (reader.hasKey(group)) {
                            Object val = reader.keyAt(group);
                            if (val != arg) {
                                lockable = val instanceof WrappedValue ? (WrappedValue) val : null;
                            }
                            if (val == arg || (lockable != null ? lockable.value : null) == arg) {
                                // A match on the group key records the group with a null slot
                                // index.
                                position = new SlotPosition(group, null);
                                break;
                            }
                        }
                        // The group's slots run from its data anchor up to the next group's data
                        // start, stored at offset 4 of that group's five-int record; the last
                        // group ends at the reader's slotsEnd. For group 2 the end is groups[3 * 5
                        // + 4], that is groups[19].
                        int[] groups = reader.groups;
                        int group2 = GroupLayout.dataAnchor(groups, group);
                        int nextGroup = group + 1;
                        if (nextGroup < reader.groupCount) {
                            size = groups[(nextGroup * 5) + 4];
                        } else {
                            size = reader.slotsEnd;
                        }
                        int size5 = size - group2;
                        int i = 0;
                        while (i < size5) {
                            Object obj = reader.slotAt(group, i);
                            if (obj != arg) {
                                if (obj instanceof WrappedValue) {
                                    lockable = (WrappedValue) obj;
                                } else {
                                    lockable = null;
                                }
                                if ((lockable != null ? lockable.value : null) != arg) {
                                    i++;
                                    continue;
                                }
                            }
                            // A slot hit records group and slot offset, and the labeled break
                            // leaves both loops; the first hit in group order wins.
                            position = new SlotPosition(group, i);
                            break search;
                        }
                        group = nextGroup;
                    }
                } finally {
                    reader.close();
                }
                List result;
                // With a hit, scopes are collected for that position and the connection's observed
                // scopes are appended after them; without one, the snapshot holds an empty list.
                if (position != null) {
                    int groupIndex = position.group;
                    Integer slotIndex = position.slot;
                    reader = slotTable.openReader();
                    ArrayList scopes;
                    try {
                        scopes = UiSupport.collectScopes(reader, groupIndex, slotIndex);
                    } finally {
                        reader.close();
                    }
                    result = CollectionUtils2.plus(scopes, (Iterable) connection.observedScopes());
                } else {
                    result = Collections.emptyList();
                }
                return new ScopeSnapshot(result);
            }
            case 8: {
                // The coordinates are fetched from the argument at invoke time, mapped, then
                // packed into one long wrapped as a PackedSize.
                long now = SizeMath.toPacked(((PositionMapper) targetObj).map((LayoutCoords) ((Function0) arg).invoke()));
                return new PackedSize(now);
            }
            case 9: {
                ButtonSpec buttonState = (ButtonSpec) targetObj;
                ButtonInfo buttonState2 = (ButtonInfo) arg;
                buttonState.onClick.invoke(buttonState2);
                return units;
            }
            case 10: {
                BridgeViewModel bridgeViewModel = (BridgeViewModel) targetObj;
                Activity activity = (Activity) arg;
                ActivityCallback callback = new ActivityCallback(activity, 2);
                GalleryViewModel featureController = bridgeViewModel.controller;
                featureController.getClass();
                // With no current result nothing is launched; otherwise a coroutine is launched in
                // the view model's scope with that result and a callback bound to the activity.
                RenderResult result = featureController.store.currentState().getResult();
                if (result != null) {
                    CoroutineBuilders.launch(featureController.viewModelScope, null, null, new SuspendBlockRunner(featureController, result, callback, null, 25), 3);
                }
                return units;
            }
            case 11: {
                BridgeViewModel bridgeViewModel = (BridgeViewModel) targetObj;
                Repository messageState = (Repository) arg;
                messageState.setValue("Allow notifications in system settings to use this");
                bridgeViewModel.refresh();
                return units;
            }
            case 12: {
                Function1 actionCallback = (Function1) targetObj;
                GalleryViewModel featureController = ((BridgeViewModel) arg).controller;
                // Each call draws a fresh id by incrementAndGet on the controller's counter; if it
                // stood at 4, the callback receives RequestId(5).
                actionCallback.invoke(new RequestId(featureController.requestIds.incrementAndGet()));
                return units;
            }
            case 13: {
                EnumCodec reporter = (EnumCodec) targetObj;
                String key = (String) arg;
                boolean shouldSaveValidityProof = false;
                EnumTypeDescriptor proofBuilder = (EnumTypeDescriptor) reporter.descriptor;
                // A descriptor already held by the codec is returned as is; otherwise a new one,
                // named by the key, gets one element per enum constant in array order, each added
                // with the flag false. The built descriptor is not stored, so the next call
                // without one builds it again.
                if (proofBuilder == null) {
                    Enum[] entries = (Enum[]) reporter.values;
                    proofBuilder = new EnumTypeDescriptor(key, entries.length);
                    for (Enum entry : entries) {
                        proofBuilder.addElement(entry.name(), shouldSaveValidityProof);
                    }
                }
                return proofBuilder;
            }
            case 14: {
                Function1 onColorSelected = (Function1) targetObj;
                ColorChoice colorPicked = (ColorChoice) arg;
                Object colorSpec = colorPicked.color;
                onColorSelected.invoke(colorSpec);
                return units;
            }
            case 15: {
                ValueRef returnAddress = (ValueRef) targetObj;
                ScopeHandle scopeHandle = (ScopeHandle) arg;
                returnAddress.value = HandleBinder.bind(scopeHandle, DefaultBinding.INSTANCE);
                return units;
            }
            case 16: {
                TypeDescriptor descriptor = (TypeDescriptor) targetObj;
                JsonFormat json = (JsonFormat) arg;
                Map<String, Integer> result2 = new LinkedHashMap<>();
                // Validation runs first, so an invalid naming setup throws before any names are
                // collected.
                NamingChecks.validate(json, descriptor);
                int elementsCount = descriptor.elementCount();
                for (int elementIndex = 0; elementIndex < elementsCount; elementIndex++) {
                    Iterable elementAnnotations = (Iterable) descriptor.elementAnnotations(elementIndex);
                    ArrayList matchedAnnotations = new ArrayList();
                    for (Object annotation : elementAnnotations) {
                        if (annotation instanceof AlternativeNames) {
                            matchedAnnotations.add(annotation);
                        }
                    }
                    // Only an element with exactly one AlternativeNames annotation contributes;
                    // zero or several are skipped silently.
                    int elementIndex2 = matchedAnnotations.size();
                    AlternativeNames serialNameAnnotation = (AlternativeNames) (elementIndex2 == 1 ? matchedAnnotations.get(0) : null);
                    if (serialNameAnnotation != null) {
                        String[] names = serialNameAnnotation.names();
                        if (names != null) {
                            for (String alternativeName : names) {
                                String elementUseKind = Intrinsics.areEqual(descriptor.kind(), SerialKinds.ENUM) ? "enum value" : "property";
                                // Every alternative name may belong to one element only: a repeat,
                                // even inside one element's own list, throws NameConflictException
                                // naming both owners, worded for enum values or properties by the
                                // descriptor's kind. Element 0 with names a and b and element 1
                                // with c give {a=0, b=0, c=1}; had element 1 also named a, it
                                // would throw.
                                if (result2.containsKey(alternativeName)) {
                                    int colliding = ((Number) MapsKt.getValue(result2, alternativeName)).intValue();
                                    throw new NameConflictException("The suggested name '" + alternativeName + "' for " + elementUseKind + ' ' + descriptor.elementName(elementIndex) + " is already one of the names for " + elementUseKind + ' ' + descriptor.elementName(colliding) + " in " + descriptor);
                                }
                                result2.put(alternativeName, elementIndex);
                            }
                        }
                    }
                }
                // No collected names returns the shared empty map instead of the new empty
                // LinkedHashMap.
                return !result2.isEmpty() ? result2 : emptyMap;
            }
            case 17: {
                AppOpenLaunchAd adLoader = (AppOpenLaunchAd) targetObj;
                Deferred loadJob = (Deferred) arg;
                // Clears job and key only if the finished job is still the current one, so a load
                // started after it keeps its own state.
                if (adLoader.loadJob == loadJob) {
                    adLoader.loadJob = null;
                    adLoader.requestedKey = null;
                }
                return units;
            }
            case 18: {
                ProgressViewModel progressViewModel = (ProgressViewModel) targetObj;
                Repository progressState = (Repository) arg;
                // Logs the event first, then completes the pending deferred, if any, with Unit;
                // the stored value must be a CompletableDeferred, and completing one already
                // complete has no effect.
                EventLogger.log(progressViewModel.analytics(), "app_redirect_later");
                Deferred payload = (Deferred) progressState.getValue();
                Deferred selection = payload;
                if (selection != null) {
                    ((CompletableDeferred) selection).complete(units);
                    return units;
                } else {
                    return units;
                }
            }
            case 19: {
                Lazy deps = (Lazy) targetObj;
                RegenEffects regenEffects = (RegenEffects) arg;
                // Forces the lazy thresholds and reads the config state's value once, at this
                // moment, to build the handler's config holder.
                Thresholds thresholds = (Thresholds) deps.getValue();
                ConfigHolder configHolder = new ConfigHolder((ConfigSnapshot) regenEffects.repository.configState.getValue(), thresholds);
                return new RegenEffectHandler(regenEffects, thresholds, configHolder);
            }
            case 20: {
                Lazy messages = (Lazy) targetObj;
                ValidatorFactory createValidator = (ValidatorFactory) arg;
                LocalMessages localMessages = (LocalMessages) messages.getValue();
                // Same pattern as branch 19, with lazy local messages and the remote config flow's
                // current value.
                ConfigHolder configHolder = new ConfigHolder((ConfigSnapshot) ((StateFlow) createValidator.configRepository.remoteConfig).getValue(), localMessages);
                return new MessageValidator(createValidator, localMessages, configHolder);
            }
            case 21: {
                SavedStateFactory factory = (SavedStateFactory) targetObj;
                SavedStateProvider handle = (SavedStateProvider) arg;
                return new StateBundle(factory, emptyMap, handle);
            }
            case 22: {
                NativeAdController controller = (NativeAdController) targetObj;
                String arg2 = (String) arg;
                // Only a new key does anything; a repeat call with the same key leaves the current
                // ad and state untouched. The old ad is reset before the new key is recorded.
                if (!Intrinsics.areEqual(controller.currentKey, arg2)) {
                    controller.reset();
                    controller.currentKey = arg2;
                    AdProvider adManager = controller.adManager;
                    Object adResult = adManager.lookup(AdFormat.ProgressNative, AdKind.Native);
                    AdAvailable nativeSource;
                    // Any lookup result other than AdAvailable sets the state to unavailable and
                    // sends no request.
                    if (adResult instanceof AdAvailable) {
                        nativeSource = (AdAvailable) adResult;
                    } else {
                        nativeSource = null;
                    }
                    MutableStateFlow adState = controller.state;
                    if (nativeSource == null) {
                        adState.setValue(NativeUnavailable.INSTANCE);
                    } else {
                        adState.setValue(NativeLoading.INSTANCE);
                        AdEventLogger fbAnalytics = controller.logger;
                        fbAnalytics.getClass();
                        AdFormat adType = AdFormat.ProgressNative;
                        fbAnalytics.logEvent("ad_request", adType, null);
                        // Each request takes the next counter value; the timeout task, the load
                        // callback and the failure task all receive it, tying them to this
                        // request.
                        long l = controller.requestCounter + 1;
                        controller.requestCounter = l;
                        // A 10,000 ms watchdog is armed before loading starts, so it stays armed
                        // even when load throws.
                        controller.timeoutJob = Watchdogs.schedule(10000L, "native_timeout", new NativeTimeoutTask(l, controller, arg2, adType));
                        Object loadResult;
                        // Errors thrown synchronously while building the request or calling load
                        // are caught and turned into a failure value.
                        try {
                            String adUnitId = nativeSource.adUnitId;
                            List<AdFormatKind> list = CollectionsKt.listOf(AdFormatKind.NATIVE);
                            Set<String> extras = new LinkedHashSet<>();
                            Map<String, ? extends Object> headlineConfig = new LinkedHashMap<>();
                            Bundle imageCreatorConfig = new Bundle();
                            Set<String> set = new HashSet<>();
                            Set<String> set2 = new HashSet<>();
                            Map<String, String> map = new LinkedHashMap<>();

                            List calloutAssets = Collections.emptyList();
                            RouteMode bodyAssetTag = RouteMode.UNKNOWN;
                            RouteConfig neighboringContent = RouteConfig.TOP_RIGHT;
                            List<AdFormatKind> availableForOffer = CollectionUtils2.toList(list);
                            // Only the ad unit id and the single NATIVE format vary; every other
                            // request field is empty, null, false or a fixed enum value.
                            AdLoader.load(new RouteState(adUnitId, extras, null, headlineConfig, imageCreatorConfig, set, set2, map, null, availableForOffer, calloutAssets, false, bodyAssetTag, neighboringContent, null, null, false, false, null, calloutAssets, false, false), new NativeLoadCallback(l, controller, arg2, adType));
                            loadResult = units;
                        } catch (Throwable th) {
                            loadResult = ResultKt.createFailure(th);
                        }
                        Throwable error = loadResult instanceof Result.Failure ? ((Result.Failure) loadResult).exception : null;
                        // A caught failure is reported through a task scheduled with zero delay,
                        // not inline.
                        if (error != null) {
                            Watchdogs.schedule(0L, "native_load_exception", new NativeLoadFailure(l, controller, arg2, error, adType, 0));
                        }
                    }
                }
                return units;
            }
            case 23: {
                AdDismissTracker tracker = (AdDismissTracker) targetObj;
                Function0 onAdDismissed = (Function0) arg;
                // Fires the dismissal callback only when the tracker's counter reads zero; any
                // other count makes the call a no-op.
                if (((AtomicInteger) tracker.counter).get() == 0) {
                    onAdDismissed.invoke();
                    return units;
                } else {
                    return units;
                }
            }
            case 24: {
                String planCode = (String) targetObj;
                EnumCodec billingPeriod = (EnumCodec) arg;
                // Builds a descriptor named by the plan code with the default kind and no type
                // parameters, wrapping the codec in a DispatchingLambda for the builder.
                return DescriptorBuilder.build(planCode, KindConstants.DEFAULT, new TypeDescriptor[0], new DispatchingLambda(billingPeriod, 2));
            }
            case 25: {
                PlatformProvider platformProvider = (PlatformProvider) targetObj;
                PlatformDetector detector = (PlatformDetector) arg;
                // A provider already given is returned unchanged; with none, one is resolved from
                // the detector's context, and any throw during lookup yields null instead of
                // propagating.
                if (platformProvider == null) {
                    Object obj;
                    try {
                        Context context = detector.context;
                        context.getClass();
                        obj = ProviderLookup.forContext(context).resolve();
                    } catch (Throwable th) {
                        obj = ResultKt.createFailure(th);
                    }
                    return (PlatformProvider) (obj instanceof Result.Failure ? null : obj);
                } else {
                    return platformProvider;
                }
            }
            case 26: {
                HashedSet hashedSet = (HashedSet) targetObj;
                Consumer contentContainer = (Consumer) arg;
                Object[] elements = hashedSet.elements;
                long[] storage = hashedSet.metadata;
                // Scanning stops at index length - 2; a metadata array shorter than two words
                // returns without visiting anything.
                int storageLast = storage.length - 2;
                if (storageLast < 0) {
                    return units;
                }
                int index = 0;
                // Each metadata byte below 0x80 marks an occupied slot
                while (true) {
                    long buffer = storage[index];
                    // The test fails, and the word is skipped, only when every byte has its high
                    // bit set and its lowest bit clear; such a word holds no occupied slot.
                    if (((~buffer << 7) & buffer & 0x8080808080808080L) != -9187201950435737472L) {
                        // Bytes to read: 8 for every word but the last, which gives 7; there index
                        // - storageLast is 0, ~0 is -1, and its sign bit shifted down is 1.
                        int viewId = 8 - (~(index - storageLast) >>> 31);
                        for (int j = 0; j < viewId; j++) {
                            if ((buffer & 255) < 128) {
                                // Element index is the word index times 8 plus the byte position.
                                contentContainer.accept(elements[(index << 3) + j]);
                            }
                            buffer >>= 8;
                        }
                        // Only the last word reads fewer than 8 bytes, so a short count means the
                        // scan is done.
                        if (viewId != 8) {
                            break;
                        }
                    }
                    if (index != storageLast) {
                        index++;
                    } else {
                        break;
                    }
                }
                return units;
            }
            case 27: {
                RegexHolder stickerIdCache = (RegexHolder) targetObj;
                CharSequence charSequence = (CharSequence) arg;
                Matcher nativePattern = stickerIdCache.pattern.matcher(charSequence);
                // A new Matcher is made for every call, leaving the shared compiled Pattern
                // untouched, and matching starts at offset 0.
                return TaskHelpers.firstMatch(nativePattern, 0, charSequence);
            }
            case 28: {
                Function1 onReport = (Function1) targetObj;
                Repository reasonState = (Repository) arg;
                // Surrounding whitespace is trimmed, and empty or whitespace-only input becomes
                // the fixed default reason, so the callback never gets an empty string.
                String reason = StringsKt.trim((CharSequence) (String) reasonState.getValue()).toString();
                if (reason.length() == 0) {
                    reason = "User reported generated result image as offensive or unsafe.";
                }
                onReport.invoke(reason);
                return units;
            }
            default: {
                // Runs for every id outside 0 to 28; same as branch 25 except that the context
                // comes from a ServiceDetector.
                PlatformProvider platformProvider2 = (PlatformProvider) targetObj;
                ServiceDetector detector2 = (ServiceDetector) arg;
                if (platformProvider2 == null) {
                    Object obj;
                    try {
                        Context context2 = detector2.context;
                        context2.getClass();
                        obj = ProviderLookup.forContext(context2).resolve();
                    } catch (Throwable th) {
                        obj = ResultKt.createFailure(th);
                    }
                    return (PlatformProvider) (obj instanceof Result.Failure ? null : obj);
                } else {
                    return platformProvider2;
                }
            }
        }
    }
}
