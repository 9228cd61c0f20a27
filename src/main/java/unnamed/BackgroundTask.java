/*
 * Packs a receiver, a serializable argument and four more objects into one Runnable whose run
 * method picks its work from kind. Kinds 0 and 1 collect key-value signals from every source in
 * the set held by signalHub.f's registry into a fresh map. They then merge those signals into the
 * caller's HashMap, pass that map to signalHub.a_2, and only afterwards add the context, view and
 * activity under fixed keys. Kind 0 lets each source see the context and view, while kind 1 calls
 * collect with the map alone. Any other kind measures text inside a mutable handle taken from
 * j54.h(), all within one trace section.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Trace;
import android.view.View;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * The fields are untyped so one class can serve every kind. run casts them for the chosen kind, so
 * an argument of the wrong type fails with ClassCastException only when the task runs.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Serializable params;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BackgroundTask(Object target, Serializable params, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.target = target;
        this.params = params;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Serializable params = this.params;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                ads_mobile_sdk.k43 signalHub = (ads_mobile_sdk.k43) target;
                HashMap map = (HashMap) params;
                Context context = (Context) first;
                View view = (View) second;
                Activity activity = (Activity) third;
                String extra = (String) fourth;
                ads_mobile_sdk.ia3 registry = signalHub.f;
                // getClass() throws NullPointerException here if signalHub.f is null, before the
                // caller's map is touched.
                registry.getClass();
                HashMap signals = new HashMap();
                for (SignalSource source : (Set<SignalSource>) registry.a) {
                    source.collectWithView(signals, context, view);
                }
                // Signals are gathered in a separate map and merged only after every source has
                // returned, so a source that throws leaves the caller's map unchanged.
                map.putAll(signals);
                // a_2 sees the merged signals but not the ctx, view and act entries, which are put
                // only after it returns.
                signalHub.a_2(map);
                map.put("", "");
                map.put("ctx", context);
                map.put("view", view);
                map.put("act", activity);
                map.put("", extra);
                return;
            }
            case 1: {
                ads_mobile_sdk.k43 signalHub = (ads_mobile_sdk.k43) target;
                HashMap map = (HashMap) params;
                Context context = (Context) first;
                View view = (View) second;
                Activity activity = (Activity) third;
                String extra = (String) fourth;
                ads_mobile_sdk.ia3 registry = signalHub.f;
                registry.getClass();
                HashMap signals = new HashMap();
                for (SignalSource source : (Set<SignalSource>) registry.a) {
                    source.collect(signals);
                }
                map.putAll(signals);
                signalHub.a_2(map);
                map.put("", "");
                map.put("ctx", context);
                map.put("view", view);
                map.put("act", activity);
                map.put("", extra);
                return;
            }
            default: {
                Shape style = (Shape) target;
                DensityInfo density = (DensityInfo) params;
                List list = (List) first;
                FontResolver resolver = (FontResolver) second;
                LayoutCache layoutCache = (LayoutCache) third;
                MeasureCallback onTextMeasured = (MeasureCallback) fourth;
                // The outer finally closes this section, so it ends whether measuring succeeds,
                // throws, or the snapshot cannot be created.
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    c54 current = j54.h();
                    MutableContextHandle mutable = current instanceof MutableContextHandle ? (MutableContextHandle) current : null;
                    MutableContextHandle snapshot = mutable != null ? mutable.takeMutable(null, null) : null;
                    // Two cases end here before any measuring: a current handle that is not a
                    // MutableContextHandle, and a takeMutable call that returns null.
                    if (snapshot == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    // Measure inside the mutable snapshot, dispose it on failure
                    try {
                        // The handle returned by enter is passed back to c54.q in the inner
                        // finally, so that call runs even when resolving or measuring throws.
                        c54 previous = snapshot.enter();
                        try {
                            // The style is resolved against the density first, and a null list
                            // becomes an empty list, so TextMeasureTask never receives null for
                            // it.
                            style = StyleResolver.resolve(style, density);
                            TextMeasureTask task = new TextMeasureTask(resolver, style, list == null ? Collections.emptyList() : list, layoutCache, onTextMeasured);
                            task.measure();
                        } finally {
                            c54.q(previous);
                        }
                    } catch (Throwable th) {
                        snapshot.dispose();
                        throw th;
                    }
                    // Changes are applied and checked only after measuring succeeds. The finally
                    // disposes the snapshot even when check throws, so every path disposes it
                    // exactly once.
                    try {
                        snapshot.applyChanges().check();
                    } finally {
                        snapshot.dispose();
                    }
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
