package unnamed;

/**
 * Joins a set to its children. With an owner, the set starts with its first child and ends after its last; with a
 * next transition, the end of one child runs the next.
 */
public final class ChildEndListener implements EventListener {
    public TransitionSet owner;
    private final Transition next;

    public ChildEndListener() {
        this.next = null;
    }

    public ChildEndListener(Transition next) {
        this.next = next;
    }

    @Override
    public void onAdded(Transition transition) {
        if (owner != null && !owner.C) {
            owner.C = true;
            owner.H();
        }
    }

    @Override
    public void onChanged(Transition transition) {
        transition.y(this);
        if (next != null) {
            next.B();
        } else if (--owner.B == 0) {
            owner.C = false;
            owner.n();
        }
    }

    @Override
    public void onDetached(Transition transition) {
    }

    @Override
    public void onRemoved() {
    }

    @Override
    public void onReset() {
    }
}
