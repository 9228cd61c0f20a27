/*
 * Holds one Kotlin one-argument function object that does any of about thirty unrelated jobs,
 * chosen by the int passed at construction; invoke switches on that opcode and casts both the
 * captured data and the argument to the types that branch expects. Branches 0 and 1 work as a
 * pair: 0 builds a native ad view tree and stores a NativeAdHolder in its tag, and 1 reads that
 * tag back to fill the views from an ad. The other branches are small adapters for Compose state,
 * drawing, scrolling, annotations and Java functional interfaces. A mismatch between opcode and
 * the runtime types of data or arg fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitefen.aifaceagingandchanger.R;
import com.revenuecat.purchases.CustomerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.function.Consumer;
import java.util.function.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchingLambda implements Function1 {

    /**
     * Selects the switch branch in invoke; any value not matched by cases 0 to 28 falls through to
     * the annotation-tagging default branch.
     */
    public final int opcode;
    /**
     * Captured receiver for the chosen branch, whose type each case fixes by casting.
     */
    public final Object data;

    public DispatchingLambda(int opcode, Object data, Object unused) {
        this.opcode = opcode;
        this.data = data;
    }

    public DispatchingLambda(Object data, int opcode) {
        this.opcode = opcode;
        this.data = data;
    }

    /**
     * The result depends on the opcode: a built view, a computed value, a copied object, or
     * Unit.INSTANCE for the side-effect-only branches.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (opcode) {
            case 0: {
                CardSpec self = (CardSpec) data;
                Context ctx = (Context) arg;
                // Three typefaces are loaded up front: semibold for the headline and the
                // call-to-action, regular for the body, and monospace for the advertiser label.
                Typeface bodyFont = FontLoader.load(ctx, R.font.plus_jakarta_sans_regular);
                Typeface titleFont = FontLoader.load(ctx, R.font.plus_jakarta_sans_semibold);
                Typeface labelFont = FontLoader.load(ctx, R.font.jetbrains_mono_regular);

                MediaView media = new MediaView(ctx);
                // -1 is MATCH_PARENT, so the media view fills the fixed-height frame around it.
                media.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                media.setImageScaleType(ImageView.ScaleType.FIT_CENTER);

                FrameLayout mediaFrame = new FrameLayout(ctx);
                LinearLayout.LayoutParams mediaLp = new LinearLayout.LayoutParams(-1, self.mediaHeight);
                mediaLp.topMargin = self.mediaTopMargin;
                mediaFrame.setLayoutParams(mediaLp);
                GradientDrawable mediaBg = new GradientDrawable();
                mediaBg.setCornerRadius(self.mediaCornerRadius);
                mediaBg.setColor(ComposeMath.toArgb(AppColors.mediaBackground));
                mediaFrame.setBackground(mediaBg);
                // Clipping to the outline makes the media follow the rounded corners of the
                // GradientDrawable background.
                mediaFrame.setClipToOutline(true);
                mediaFrame.addView(media);

                TextView headline = new TextView(ctx);
                headline.setTypeface(titleFont);
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so every text size from CardSpec scales
                // with the user's font setting.
                headline.setTextSize(2, self.headlineTextSize);
                TextViews.applySpacing(headline, self.headlineSpacing);
                headline.setTextColor(ComposeMath.toArgb(AppColors.textPrimary));
                // The headline is held to one ellipsized line and the body below to two, which
                // keeps the card height steady whatever text the ad supplies.
                headline.setMaxLines(1);
                headline.setEllipsize(TextUtils.TruncateAt.END);

                TextView body = new TextView(ctx);
                body.setTypeface(bodyFont);
                body.setTextSize(2, self.bodyTextSize);
                TextViews.applySpacing(body, self.bodySpacing);
                body.setTextColor(ComposeMath.toArgb(AppColors.textSecondary));
                body.setMaxLines(2);
                body.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams bodyLp = new LinearLayout.LayoutParams(-1, -2);
                bodyLp.topMargin = self.bodyTopMargin;
                body.setLayoutParams(bodyLp);

                LinearLayout headlineGroup = new LinearLayout(ctx);
                headlineGroup.setOrientation(LinearLayout.VERTICAL);
                headlineGroup.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                headlineGroup.addView(headline);
                headlineGroup.addView(body);

                TextView advertiser = new TextView(ctx);
                advertiser.setTypeface(labelFont);
                advertiser.setTextSize(2, self.advertiserTextSize);
                advertiser.setTextColor(ComposeMath.toArgb(AppColors.textTertiary));
                advertiser.setMaxLines(1);
                TextView cta = new TextView(ctx);
                cta.setTypeface(titleFont);
                cta.setTextSize(2, self.ctaTextSize);
                cta.setTextColor(ComposeMath.toArgb(AppColors.textPrimary));
                cta.setGravity(Gravity.CENTER);
                cta.setMaxLines(1);
                cta.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams ctaLp = new LinearLayout.LayoutParams(-2, self.ctaHeight);
                cta.setLayoutParams(ctaLp);
                cta.setPadding(self.ctaHorizontalPadding, 0, self.ctaHorizontalPadding, 0);
                GradientDrawable ctaBg = new GradientDrawable();
                ctaBg.setCornerRadius(self.ctaCornerRadius);
                // A fill colour of 0 is fully transparent, so the button shows only its outline
                // stroke.
                ctaBg.setColor(0);
                ctaBg.setStroke(self.ctaStrokeWidth, ComposeMath.toArgb(AppColors.outline));
                cta.setBackground(ctaBg);
                LinearLayout row = new LinearLayout(ctx);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(-1, self.ctaHeight);
                rowLp.topMargin = self.footerTopMargin;
                row.setLayoutParams(rowLp);
                // Width 0 with weight 1 lets the advertiser label take all the space the
                // wrap-content button leaves, so a long label is cut off instead of pushing the
                // button out of the row.
                row.addView(advertiser, new LinearLayout.LayoutParams(0, -2, 1f));
                row.addView(cta);

                // Vertical order is text group, then media, then footer row; the headline
                // therefore sits above the image.
                LinearLayout root = new LinearLayout(ctx);
                root.setOrientation(LinearLayout.VERTICAL);
                root.addView(headlineGroup);
                root.addView(mediaFrame);
                root.addView(row);
                NativeAdView nativeAdView = new NativeAdView(ctx);
                nativeAdView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                nativeAdView.addView(root, new ViewGroup.LayoutParams(-1, -2));
                nativeAdView.setHeadlineView(headline);
                nativeAdView.setBodyView(body);
                nativeAdView.setAdvertiserView(advertiser);
                nativeAdView.setCallToActionView(cta);
                NativeAdHolder holder = new NativeAdHolder(media, headline, body, advertiser, cta);
                // The holder in the tag is how branch 1 later finds these views without searching
                // the hierarchy.
                nativeAdView.setTag(holder);

                return nativeAdView;
            }
            case 1: {
                ads_mobile_sdk.bu1 ad = (ads_mobile_sdk.bu1) data;
                NativeAdView nativeAdView = (NativeAdView) arg;
                // A view whose tag is not a NativeAdHolder is left untouched and the branch still
                // returns Unit.
                Object tag = nativeAdView.getTag();
                NativeAdHolder holder = null;
                if (tag instanceof NativeAdHolder) {
                    holder = (NativeAdHolder) tag;
                }

                if (holder != null) {
                    // Binding the same ad object again is skipped by identity comparison, so
                    // recompositions do not reset the views or call bindNativeAd repeatedly.
                    if (holder.boundAd != ad) {
                        holder.boundAd = ad;
                        TextView headline = holder.headline;
                        TextView body = holder.body;
                        TextView advertiser = holder.advertiser;
                        TextView cta = holder.callToAction;
                        MediaView media = holder.media;
                        String headlineText = ad.d;
                        String advertiserText = ad.h;
                        String ctaText = ad.g;
                        String bodyText = ad.f;

                        // Null texts become empty strings before setText; the headline is never
                        // hidden, whereas body, advertiser and button below are.
                        String safeHeadline = "";
                        if (headlineText != null) {
                            safeHeadline = headlineText;
                        }
                        headline.setText(safeHeadline);
                        String safeBody = "";
                        if (bodyText != null) {
                            safeBody = bodyText;
                        }
                        body.setText(safeBody);
                        // 8 is View.GONE and 0 is View.VISIBLE; a null or blank body collapses
                        // entirely so it leaves no gap in the layout.
                        int bodyVisibility = 8;
                        if (bodyText != null) {
                            if (!StringUtils.isBlank(bodyText)) {
                                bodyVisibility = 0;
                            }
                        }
                        body.setVisibility(bodyVisibility);
                        String safeAdvertiser = "";
                        if (advertiserText != null) {
                            safeAdvertiser = advertiserText;
                        }
                        advertiser.setText(safeAdvertiser);
                        int advertiserVisibility = 8;
                        if (advertiserText != null) {
                            if (!StringUtils.isBlank(advertiserText)) {
                                advertiserVisibility = 0;
                            }
                        }
                        advertiser.setVisibility(advertiserVisibility);
                        String safeCta = "";
                        if (ctaText != null) {
                            safeCta = ctaText;
                        }
                        cta.setText(safeCta);
                        int ctaVisibility = 8;
                        if (ctaText != null) {
                            if (!StringUtils.isBlank(ctaText)) {
                                ctaVisibility = 0;
                            }
                        }
                        cta.setVisibility(ctaVisibility);
                        // Media content is set on the MediaView before bindNativeAd registers the
                        // ad and that media view with the ad view.
                        media.setMediaContent(ad.p);
                        nativeAdView.bindNativeAd(ad, media);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ListHolder self = (ListHolder) data;
                ListReceiver receiver = (ListReceiver) arg;
                // The receiver gets the holder's list reference as is.
                List items = (List) self.items;
                receiver.items = items;
                return Unit.INSTANCE;
            }
            case 3: {
                PaddingSpec self = (PaddingSpec) data;
                InspectionInfo node = (InspectionInfo) arg;
                node.name = "padding";
                // Records the padding spec as an inspectable value under the name "padding".
                node.values.put(self, "paddingValues");
                return Unit.INSTANCE;
            }
            case 4: {
                SliderStateImpl$onDelta$1 self = (SliderStateImpl$onDelta$1) data;
                float delta = (Float) arg;
                SliderStateImpl slider = self.state;
                // Converts a drag distance into whole steps, with a zero step size giving zero
                // steps; for example, stepSize 10 and delta 26 give round(2.6) = 3, so a current
                // value of 5 becomes 8 before coerceValue clamps it.
                int steps = ComposeLayouts.roundToInt(slider.stepSize() != 0 ? delta / slider.stepSize() : 0.0F);
                int clamped = slider.coerceValue(((SnapshotIntState) slider.valueHolder.value).getIntValue() + steps);
                // Only the target value is written here; the current value in valueHolder is read
                // but not changed.
                slider.targetValue.setIntValue(clamped);
                return Unit.INSTANCE;
            }
            case 5: {
                PaywallSource self = (PaywallSource) data;
                // The argument is not used; each call looks up the "paywall" placement again.
                Placement placement = self.findPlacement("paywall", true);
                return new PlacementImpl(placement, 13);
            }
            case 6: {
                SelectionObserver$doRemeasure$1 self = (SelectionObserver$doRemeasure$1) data;
                ContextScope scope = (ContextScope) arg;
                DrawUtils.applyTo(scope, self.prefetchState);
                return Unit.INSTANCE;
            }
            case 7: {
                ElementTable self = (ElementTable) data;
                int index = (Integer) arg;
                // Builds "label: name" for the index; an index outside labels throws
                // ArrayIndexOutOfBoundsException.
                return self.labels[index] + ": " + self.elementAt(index).getName();
            }
            case 8: {
                SharedPreferences prefs = (SharedPreferences) data;
                // Turns a time into local time by subtracting the saved offset, which defaults to
                // 0 when the key is absent; for example, 1000 with a stored offset of 200 gives
                // 800.
                return (Long) arg - prefs.getLong("server_time_offset_ms", 0L);
            }
            // Cases 9, 11 and 18 adapt a Java Consumer, a Java Function and a Kotlin Function0 to
            // this one-argument interface; the first two discard their result and return Unit.
            case 9:
                ((Consumer) data).accept(arg);
                return Unit.INSTANCE;
            case 10: {
                SessionController$start$4 self = (SessionController$start$4) data;
                Throwable cause = (Throwable) arg;
                // The cancellation carries the completed job's throwable as its cause, so it is
                // kept for whoever later reads the shutdown reason.
                CancellationException exception = new CancellationException("Recomposer effect job completed");
                exception.initCause(cause);
                // The whole state change happens under stateLock so the job check and the state
                // flow update cannot interleave with other users of that lock.
                synchronized (self.stateLock) {
                    Job job = self.runnerJob;
                    if (job != null) {
                        MutableStateFlow state = self.state;
                        RecomposerState stateVal = RecomposerState.ShuttingDown;
                        state.setValue(stateVal);
                        // With a running job, the state goes to ShuttingDown first, then the job
                        // is cancelled, and the completion action finishes the shutdown once the
                        // job has really ended.
                        job.cancel(exception);
                        self.pendingWork = null;
                        job.invokeOnCompletion(new CompletionAction(2, self, cause));
                    } else {
                        // With no job the shutdown is immediate: the exception is stored as
                        // closeCause and the state goes straight to ShutDown.
                        self.closeCause = exception;
                        MutableStateFlow state = self.state;
                        RecomposerState stateVal = RecomposerState.ShutDown;
                        state.setValue(stateVal);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11:
                ((Function) data).apply(arg);
                return Unit.INSTANCE;
            case 12: {
                IconResize shape = (IconResize) data;
                CacheDrawScope scope = (CacheDrawScope) arg;
                // the icon is laid out on a 16-unit grid of the smaller side
                float unit = SizeMath.minDimension(scope.getSize()) / 16.0F;
                float strokeWidth = scope.toPx(2.0F);
                long color = AppColors.iconTint;
                // Every shape is drawn with the same tint and with a stroke 2 density units wide.
                StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30);
                // offsets and sizes are packed as two float bit patterns in one long
                int ordinal = shape.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                WhenErrors.noBranchMatched();
                                return null;
                            }
                            // Ordinal 3 draws a rounded square rotated 45 degrees about the
                            // centre; with a 32-pixel canvas and a 4-pixel stroke, the inset is 2
                            // + 4 = 6 and the side is 24 - 4 = 20, so the square spans 6 to 26
                            // before rotation.
                            float centerX = Float.intBitsToFloat((int) (scope.getSize() >> 32)) / 2.0F;
                            float centerY = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) / 2.0F;
                            long pivot = (long) Float.floatToRawIntBits(centerX) << 32
                                    | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                            DrawingContext context = scope.getDrawContext();
                            long savedSize = context.getSize();
                            // The canvas is saved before rotating, and the finally block restores
                            // it so the rotation cannot leak into later drawing even if drawing
                            // throws.
                            context.getCanvas().save();
                            try {
                                ((DrawTransform) context.transform).rotate(45.0F, pivot);
                                // Adding half the stroke width keeps the whole stroke inside the
                                // 12-unit square and prevents it from being clipped.
                                float inset = strokeWidth / 2.0F + unit * 2.0F;
                                long topLeft = (long) Float.floatToRawIntBits(inset) << 32
                                        | Float.floatToRawIntBits(inset) & 0xffffffffL;
                                float side = unit * 12.0F - strokeWidth;
                                long size = (long) Float.floatToRawIntBits(side) << 32
                                        | Float.floatToRawIntBits(side) & 0xffffffffL;
                                float radius = scope.toPx(3.0F);
                                CacheDrawScope.drawRoundRect(scope, color, topLeft, size,
                                        (long) Float.floatToRawIntBits(radius) << 32
                                        | 0xffffffffL & Float.floatToRawIntBits(radius), stroke, 224);
                            } finally {
                                DrawHelpers.restore(context, savedSize);
                            }
                        } else {
                            // Ordinal 2 draws a full-height vertical bar at x = 2 units and a
                            // three-sided path from x = 4 to 14 units and y = 1 to 8 units; the
                            // path is not closed, so its left edge is left open.
                            long topLeft = (long) Float.floatToRawIntBits(unit * 2.0F) << 32
                                    | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                            float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                            CacheDrawScope.drawRect(scope, color, topLeft,
                                    (long) Float.floatToRawIntBits(strokeWidth) << 32
                                    | Float.floatToRawIntBits(height) & 0xffffffffL, 120);
                            float halfStroke = strokeWidth / 2.0F;
                            float top = unit + halfStroke;
                            float bottom = 8.0F * unit - halfStroke;
                            float right = 14.0F * unit - halfStroke;
                            DrawPath path = PathFactory.create();
                            float left = unit * 4.0F;
                            path.moveTo(left, top);
                            path.lineTo(right, top);
                            path.lineTo(right, bottom);
                            path.lineTo(left, bottom);
                            scope.drawPath(path, color, stroke);
                        }
                    } else {
                        // Ordinal 1 draws a 10-unit vertical stem at x = 7 units, an arc passed
                        // the point (8u, 7u) and the stem x, and a baseline bar from x = 1 to 15
                        // units along the bottom edge.
                        float stemX = unit * 7.0F;
                        CacheDrawScope.drawRect(scope, color,
                                (long) Float.floatToRawIntBits(stemX) << 32
                                | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(strokeWidth) << 32
                                | Float.floatToRawIntBits(10.0F * unit) & 0xffffffffL, 120);
                        Effects.drawArcShape(scope, color,
                                (long) Float.floatToRawIntBits(8.0F * unit) << 32
                                | Float.floatToRawIntBits(stemX) & 0xffffffffL, stemX, false, stroke);
                        // The baseline sits one stroke width above the bottom, so the full bar
                        // stays inside the canvas.
                        float baseY = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - strokeWidth;
                        CacheDrawScope.drawRect(scope, color,
                                (long) Float.floatToRawIntBits(unit) << 32 | Float.floatToRawIntBits(baseY) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(unit * 14.0F) << 32
                                | Float.floatToRawIntBits(strokeWidth) & 0xffffffffL, 120);
                    }
                } else {
                    // Ordinal 0 uses the same stem and baseline as ordinal 1, but passes the point
                    // (8u, 5u) and true instead of false to drawArcShape.
                    float stemX = unit * 7.0F;
                    CacheDrawScope.drawRect(scope, color,
                            (long) Float.floatToRawIntBits(stemX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(strokeWidth) << 32
                            | Float.floatToRawIntBits(10.0F * unit) & 0xffffffffL, 120);
                    Effects.drawArcShape(scope, color,
                            (long) Float.floatToRawIntBits(8.0F * unit) << 32
                            | Float.floatToRawIntBits(5.0F * unit) & 0xffffffffL, stemX, true, stroke);
                    float baseY = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - strokeWidth;
                    CacheDrawScope.drawRect(scope, color,
                            (long) Float.floatToRawIntBits(unit) << 32 | Float.floatToRawIntBits(baseY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(unit * 14.0F) << 32
                            | Float.floatToRawIntBits(strokeWidth) & 0xffffffffL, 120);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                SubscriptionManager self = (SubscriptionManager) data;
                CustomerInfo info = (CustomerInfo) arg;
                // Each CustomerInfo update is reduced to a subscription state and published
                // synchronously.
                self.publishSync(SubscriptionManager.stateOf(info));
                return Unit.INSTANCE;
            }
            case 14: {
                SemanticsCallback callback = ((SavedStateProvider) data).callback;
                // Without a callback every value counts as savable; SavedStateProvider uses this
                // branch to check keys.
                return callback != null ? callback.canBeSaved(arg) : true;
            }
            case 15: {
                ScrollNode$wheelDelta$1$1 self = (ScrollNode$wheelDelta$1$1) data;
                float delta = (Float) arg;
                SnapshotIntState v = self.scrollState;
                // The fractional remainder from the previous call is added back, so sub-pixel
                // wheel deltas build up instead of being lost to rounding.
                float adjusted = v.getIntValue() + delta + self.remainder;
                float clamped = Clamp.coerceIn(adjusted, 0.0F, self.maxValue.getIntValue());
                // Despite its name, this flag is true when no clamping happened.
                boolean atLimit = adjusted == clamped;
                float consumed = clamped - v.getIntValue();
                int rounded = Math.round(consumed);
                v.setIntValue(v.getIntValue() + rounded);
                // For example, value 10, delta 3.4 and remainder 0.3 give 13.7; it is not clamped,
                // so 4 is applied, the value becomes 14, the remainder becomes -0.3, and the whole
                // delta 3.4 is returned. With a maximum of 12 the value becomes 12 and the
                // consumed 2 is returned instead.
                self.remainder = consumed - rounded;
                return !atLimit ? consumed : delta;
            }
            case 16: {
                MouseWheelScrollableElement$rememberAnimatableDelta$1$1 self = (MouseWheelScrollableElement$rememberAnimatableDelta$1$1) data;
                LongValue input = (LongValue) arg;
                // Maps the packed long from the source space to the target space and wraps the
                // result again.
                long converted = self.convert(self.sourceSpace, input.value, self.targetSpace);
                return new LongValue(converted);
            }
            case 17: {
                ListData$Companion$ListData$autofillState$1 self = (ListData$Companion$ListData$autofillState$1) data;
                PointerChange change = (PointerChange) arg;
                long position = change.position;
                TextFieldState state = (TextFieldState) self.state;
                TextLayout layout;
                boolean handled = true;
                // Selection is updated only when the field has focus, holds non-empty text and has
                // a finished layout result; in every other case the pointer change is left
                // unconsumed for other handlers.
                if (state.hasFocus() && state.getValue().annotatedString.text.length() != 0
                        && (layout = state.layoutState) != null && layout.getLayoutResult() != null) {
                    self.updateSelection(state.getValue(), position, false, SelectionAdjustments.defaultAdjustment);
                } else {
                    handled = false;
                }
                if (handled) {
                    change.consume();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Function0 self = (Function0) data;
                return self.invoke();
            }
            case 19: {
                ElementTable self = (ElementTable) data;
                int index = (Integer) arg;
                // Same text as case 7, but read straight from the elements array instead of
                // through elementAt.
                return self.labels[index] + ": " + self.elements[index].getName();
            }
            case 20: {
                MatchSpec self = (MatchSpec) data;
                Param param = (Param) arg;
                ValueParam valueParam = null;
                if (param instanceof ValueParam) {
                    valueParam = (ValueParam) param;
                }
                // Only ValueParam instances are changed; any other Param is returned as it was.
                if (valueParam != null) {
                    Iterable entries = (Iterable) valueParam.references;
                    ArrayList filtered = new ArrayList<>();
                    for (Object entry : entries) {
                        PlayReference pair = (PlayReference) entry;
                        // drop entries for the matched key that carry no value
                        if (Intrinsics.areEqual(pair.getSlot(), ((MatchSpec) self).key) && pair.getPhoto() == null) {
                            continue;
                        }
                        filtered.add(entry);
                    }
                    // The copy takes the filtered list, while the other fields come from the copy
                    // defaults selected by the mask 3.
                    param = ValueParam.copy(valueParam, null, null, filtered, 3);
                }
                return param;
            }
            case 21: {
                PartnerPhoto self = (PartnerPhoto) data;
                Param param = (Param) arg;
                CoupleOption coupleOption = null;
                if (param instanceof CoupleOption) {
                    coupleOption = (CoupleOption) param;
                }
                // A CoupleOption is copied with this PartnerPhoto put in the second field; other
                // params pass through unchanged.
                return coupleOption != null ? CoupleOption.copy(coupleOption, null, self, null, 5) : param;
            }
            case 22: {
                Object self = data;
                // Re-wraps the argument's value with the captured data as its second field.
                return new Tagged(((Tagged) arg).value, self);
            }
            case 23: {
                Set self = (Set) data;
                if (arg instanceof Scopable) {
                    ((Scopable) arg).markFlag(4);
                }
                self.add(arg);
                return Unit.INSTANCE;
            }
            case 24: {
                StateHolder$removeLock$1 self = (StateHolder$removeLock$1) data;
                synchronized (self.lock) {
                    StateObject state = self.stateObject;
                    Object scope = state.currentScope;
                    int token = state.currentToken;
                    MutableSharedFlowImpl reads = state.reads;
                    // The reads flow is created lazily on first use and registered under the
                    // current scope, so later reads in that scope reuse it.
                    if (reads == null) {
                        reads = new MutableSharedFlowImpl();
                        state.reads = reads;
                        state.registry.put(scope, reads);
                    }
                    state.recordRead(arg, token, scope, reads);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Drawable drawable = (Drawable) data;
                CacheDrawScope scope = (CacheDrawScope) arg;
                DrawCanvas canvas = scope.getDrawContext().getCanvas();
                // The drawable is stretched to the draw area, with float sizes truncated to ints;
                // for example, 100.7 by 50.2 gives bounds of 100 by 50.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (scope.getSize() >> 32)),
                        (int) Float.intBitsToFloat((int) (0xffffffffL & scope.getSize())));
                drawable.draw(CanvasUtils.nativeCanvas(canvas));
                return Unit.INSTANCE;
            }
            case 26: {
                Object self = data;
                ((Function1) arg).invoke(self);
                return Unit.INSTANCE;
            }
            case 27: {
                DispatchingLambda self = (DispatchingLambda) data;
                ContextMenuKey key = (ContextMenuKey) arg;
                Object result = null;
                if (key instanceof ContextMenuNode) {
                    // Passes the node's value to another DispatchingLambda and reports the key as
                    // handled with TRUE.
                    self.invoke(((ContextMenuNode) key).value);
                    result = Boolean.TRUE;
                } else {
                    ErrorLog.illegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                return result;
            }
            case 28: {
                ScrollingLogic$animateToTargetFling$flingInternal$1$1$axisDelta$1 self = (ScrollingLogic$animateToTargetFling$flingInternal$1$1$axisDelta$1) data;
                float delta = (Float) arg;
                FloatState v = self.offset;
                float sum = v.getFloatValue() + delta;
                FloatState max = self.maxOffset;
                if (sum > max.getFloatValue()) {
                    delta = max.getFloatValue() - v.getFloatValue();
                } else if (sum < 0.0F) {
                    delta = -v.getFloatValue();
                }
                v.setFloatValue(v.getFloatValue() + delta);
                return delta;
            }
            default: {
                Object self = data;
                Annotated input = (Annotated) arg;
                Object annotation = input.item;
                // Link and URL annotations that have no tag get the captured data as their tag;
                // annotations that already carry a tag, and all other kinds, come back as they
                // were.
                if (annotation instanceof LinkAnnotation) {
                    LinkAnnotation link = (LinkAnnotation) annotation;
                    if (link.tag == null) {
                        String target = link.target;
                        // A tagged link returns at once, so the URL check below runs only for
                        // non-link annotations or links that already had a tag.
                        return Annotated.copy(input, new LinkAnnotation(target, self), 0, 14);
                    }
                }
                if (annotation instanceof UrlAnnotation) {
                    UrlAnnotation urlAnnotation = (UrlAnnotation) annotation;
                    if (urlAnnotation.tag == null) {
                        String url = urlAnnotation.url;
                        input = Annotated.copy(input, new UrlAnnotation(url, self), 0, 14);
                    }
                }
                return input;
            }
        }
    }
}
