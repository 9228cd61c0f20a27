package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A transition (androidx.transition's, under its short names): B() runs it, H() tells the listeners it started and n()
 * that it ended. This base makes no animators, so it ends as soon as it runs; a subclass captures the values of its
 * targets (e, h) and animates them (m).
 */
public class Transition implements Cloneable {
    /** Duration in ms; -1 when not set. */
    public long b = -1;
    /** Target views; none means every view. */
    public ArrayList<View> d = new ArrayList<>();
    /** The set this transition belongs to. */
    public TransitionSet g;
    public TransitionSetting t;
    public TransitionStyle u;
    private ArrayList<EventListener> listeners = new ArrayList<>();

    /** Pauses. */
    public void A(View view) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onRemoved();
        }
    }

    public void B() {
        H();
        n();
    }

    public void C(TransitionSetting setting) {
        t = setting;
    }

    public void D() {
    }

    public void E(TransitionStyle style) {
        u = style;
    }

    public void F() {
    }

    public void G(long duration) {
        b = duration;
    }

    public void H() {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onAdded(this);
        }
    }

    public String I(String indent) {
        return indent + getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + (b != -1 ? " dur(" + b + ")" : "");
    }

    public Transition a(EventListener listener) {
        listeners.add(listener);
        return this;
    }

    public void b(View view) {
        d.add(view);
    }

    /** Cancels. */
    public void d() {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onDetached(this);
        }
    }

    public void e(CapturedViewValues values) {
    }

    public void g(CapturedViewValues values) {
    }

    public void h(CapturedViewValues values) {
    }

    @Override
    public Transition clone() {
        try {
            Transition copy = (Transition) super.clone();
            copy.listeners = new ArrayList<>();
            copy.d = new ArrayList<>(d);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void m(ViewGroup group, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList startViews,
            ArrayList endViews) {
    }

    public void n() {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.notifyChanged(this);
        }
    }

    public boolean u(View view) {
        return d.isEmpty() || d.contains(view);
    }

    /** Resumes. */
    public void x(ViewGroup group) {
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onReset();
        }
    }

    public Transition y(EventListener listener) {
        listeners.remove(listener);
        return this;
    }

    public void z(View view) {
        d.remove(view);
    }
}
