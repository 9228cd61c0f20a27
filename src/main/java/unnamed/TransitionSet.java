/*
 * Groups child transitions and forwards most operations to each child in list order. Children run
 * together when A is true. When A is false they run one after another, with B chaining each child
 * to the one before it. Settings applied to the set are pushed to the existing children and also
 * recorded as bits in D, so that J applies them to children added later. Capture through e and h
 * reaches only children that target the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

public class TransitionSet extends Transition {
    /**
     * Set to the number of children when B() starts them.
     */
    public int B;
    /**
     * Children in run order. clone gives each copy its own list.
     */
    public ArrayList z = new ArrayList();
    /**
     * Reusable array for snapshotting the children in A(View) and d(). It is null while a snapshot
     * is in use.
     */
    public Transition[] E;
    /**
     * True runs the children together. False runs them in sequence.
     */
    public boolean A = true;
    public boolean C = false;
    // Bits of settings that are passed on to children added later.
    public int D = 0;

    @Override
    public final void A(View view) {
        super.A(view);
        Transition[] oldArray = E;
        // Clearing the cache before the loop means a reentrant call allocates its own array
        // instead of overwriting this one.
        E = null;
        Transition[] array = oldArray == null ? new Transition[z.size()] : oldArray;
        Transition[] copy = (Transition[]) z.toArray(array);
        int size = z.size();
        for (int i = 0; i < size; i++) {
            copy[i].A(view);
        }
        // Clears the child references before the array goes back into the cache, so it holds no
        // children between calls.
        Arrays.fill(copy, null);
        E = copy;
    }

    @Override
    public final void B() {
        // An empty set calls H and n and starts no children.
        if (z.isEmpty()) {
            H();
            n();
            return;
        }
        // A single listener instance is added to every child.
        ChildEndListener listener = new ChildEndListener();
        listener.owner = this;
        ArrayList children = this.z;
        int size = children.size();
        int i = 0;
        int i1 = 0;
        while (i1 < size) {
            Object item = children.get(i1);
            i1++;
            ((Transition) item).a(listener);
        }
        B = z.size();
        if (!A) {
            // Chain the children so each one starts after the previous one.
            int i2 = 1;
            ArrayList list;
            while (true) {
                int size1 = z.size();
                list = z;
                if (i2 >= size1) {
                    break;
                }
                Transition previous = (Transition) list.get(i2 - 1);
                Transition next = (Transition) z.get(i2);
                // Links each child to the next one. With three children, the first gets a listener
                // for the second, and the second gets one for the third.
                previous.a(new ChildEndListener(next));
                i2++;
            }
            // Only the first child is started directly. get(0) cannot fail because an empty list
            // returned earlier.
            Transition first = (Transition) list.get(0);
            if (first != null) {
                first.B();
                return;
            }
            return;
        }
        ArrayList all = z;
        int size1 = all.size();
        // Parallel mode starts every child immediately, in list order.
        while (i < size1) {
            Object item = all.get(i);
            i++;
            ((Transition) item).B();
        }
    }

    @Override
    public final void C(TransitionSetting setting) {
        this.t = setting;
        // Bit 8 records that C was applied, so J passes t to children added later.
        D |= 8;
        int size = z.size();
        for (int i = 0; i < size; i++) {
            ((Transition) z.get(i)).C(setting);
        }
    }

    @Override
    public final void D() {
        // Bit 1 records that D was applied, so J calls D on children added later.
        D |= 1;
        ArrayList children = this.z;
        if (children != null) {
            int size = children.size();
            for (int i = 0; i < size; i++) {
                ((Transition) this.z.get(i)).D();
            }
        }
    }

    @Override
    public final void E(TransitionStyle style) {
        super.E(style);
        // Bit 4 records that E was applied, so J gives children added later the set's u.
        D |= 4;
        if (z != null) {
            for (int i = 0; i < z.size(); i++) {
                ((Transition) z.get(i)).E(style);
            }
        }
    }

    @Override
    public final void F() {
        // Bit 2 records that F was applied, so J calls F on children added later.
        D |= 2;
        int size = z.size();
        for (int i = 0; i < size; i++) {
            ((Transition) z.get(i)).F();
        }
    }

    @Override
    public final void G(long duration) {
        // Stores only the set's own duration. It is applied to the children in m.
        this.b = duration;
    }

    @Override
    public final String I(String indent) {
        String result = super.I(indent);
        for (int i = 0; i < z.size(); i++) {
            // Each child's text goes on its own line with two more spaces of indent, so nested
            // sets indent further.
            result = new StringBuilder(result).append("\n").append(((Transition) z.get(i)).I(indent.concat("  "))).toString();
        }
        return result;
    }

    /**
     * Adds a child, makes this set its parent through g, and replays each setting recorded in D.
     * For example, D = 5 (bits 1 and 4) calls D() and E(u) on the new child.
     */
    public final void J(Transition transition) {
        z.add(transition);
        transition.g = this;
        if ((D & 1) != 0) {
            transition.D();
        }
        if ((D & 2) != 0) {
            transition.F();
        }
        if ((D & 4) != 0) {
            transition.E(u);
        }
        if ((D & 8) != 0) {
            transition.C(t);
        }
    }

    @Override
    public final void b(View view) {
        for (int i = 0; i < z.size(); i++) {
            ((Transition) z.get(i)).b(view);
        }
        // Child targets are updated first, then the view is added to the set's own d list.
        d.add(view);
    }

    @Override
    public final void d() {
        super.d();
        Transition[] oldArray = E;
        E = null;
        Transition[] array = oldArray == null ? new Transition[z.size()] : oldArray;
        Transition[] copy = (Transition[]) z.toArray(array);
        int size = z.size();
        for (int i = 0; i < size; i++) {
            copy[i].d();
        }
        Arrays.fill(copy, null);
        E = copy;
    }

    @Override
    public final void e(CapturedViewValues info) {
        View view = info.view;
        // Runs only when this set targets the view, and then only for children that also target
        // it. Each of those children is recorded in targetTransitions.
        if (u(view)) {
            ArrayList children = this.z;
            int size = children.size();
            int i = 0;
            while (i < size) {
                Object item = children.get(i);
                i++;
                Transition child = (Transition) item;
                if (child.u(view)) {
                    child.e(info);
                    info.targetTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final void g(CapturedViewValues info) {
        // Forwarded to every child without checking targets.
        int size = z.size();
        for (int i = 0; i < size; i++) {
            ((Transition) z.get(i)).g(info);
        }
    }

    @Override
    public final void h(CapturedViewValues info) {
        View view = info.view;
        if (u(view)) {
            ArrayList children = this.z;
            int size = children.size();
            int i = 0;
            while (i < size) {
                Object item = children.get(i);
                i++;
                Transition child = (Transition) item;
                if (child.u(view)) {
                    child.h(info);
                    info.targetTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final Transition clone() {
        TransitionSet copy = (TransitionSet) super.clone();
        // A fresh list keeps the clone from sharing children with this set. Each child is cloned
        // and reparented to the copy.
        copy.z = new ArrayList();
        int size = z.size();
        for (int i = 0; i < size; i++) {
            Transition child = ((Transition) z.get(i)).clone();
            copy.z.add(child);
            child.g = copy;
        }
        return copy;
    }

    @Override
    public final void m(ViewGroup group, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList startViews, ArrayList endViews) {
        long duration = this.b;
        int size = z.size();
        for (int i = 0; i < size; i++) {
            Transition child = (Transition) z.get(i);
            // A positive set duration is added to every child in parallel mode, but only to the
            // first child in sequential mode. For example, a set of 300 with a child of 200 gives
            // 500, and a child without a positive duration gets 300.
            if (duration > 0L && (A || i == 0)) {
                long childDuration = child.b;
                if (childDuration > 0L) {
                    child.G(childDuration + duration);
                } else {
                    child.G(duration);
                }
            }
            child.m(group, startValues, endValues, startViews, endViews);
        }
    }

    @Override
    public final void x(ViewGroup group) {
        super.x(group);
        int size = z.size();
        for (int i = 0; i < size; i++) {
            ((Transition) z.get(i)).x(group);
        }
    }

    @Override
    public final Transition y(EventListener listener) {
        // Returns this set so that calls chain as a TransitionSet.
        super.y(listener);
        return this;
    }

    @Override
    public final void z(View view) {
        for (int i = 0; i < z.size(); i++) {
            ((Transition) z.get(i)).z(view);
        }
        // Unlike b, the view is removed from the set's own d list after the children.
        d.remove(view);
    }
}
