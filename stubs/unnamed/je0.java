package unnamed;

/**
 * Stand-in for Compose's ComposerImpl under its obfuscated name: S is inserting, T the compound key hash, and every
 * method forwards to the readable one of ComposerInstance, the one composer.
 */
public abstract class je0 extends ComposerHandle implements be0 {
    public boolean S = true;
    public long T;

    public abstract void startRestartGroup(int key);

    public abstract void startReplaceGroup(int key);

    public abstract boolean shouldExecute(int parametersChanged, boolean mayRun);

    public abstract void skipToGroupEnd();

    public abstract ph3 endRestartGroup();

    public abstract void end(boolean isNode);

    public abstract boolean changed(Object value);

    public abstract boolean changedInstance(Object value);

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract void startReusableNode();

    public abstract void createNode(ze0 factory);

    public abstract void useNode();

    public abstract LocalMap currentLocalMap();

    public abstract Object consume(Object local);

    /**
     * Unlike ComposerImpl, which does the work itself, each short-named method here only forwards
     * to an abstract readable one, so a subclass supplies all behavior.
     */
    public final void Z(int key) {
        startRestartGroup(key);
    }

    public final void X(int key) {
        startReplaceGroup(key);
    }

    public final boolean O(int parametersChanged, boolean mayRun) {
        return shouldExecute(parametersChanged, mayRun);
    }

    public final void R() {
        skipToGroupEnd();
    }

    public final ph3 r() {
        return endRestartGroup();
    }

    public final void p(boolean isNode) {
        end(isNode);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean c(float value) {
        return changed(value);
    }

    public final boolean e(long value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final Object L() {
        return rememberedValue();
    }

    public final void h0(Object value) {
        updateRememberedValue(value);
    }

    public final void b0() {
        startReusableNode();
    }

    public final void k(ze0 factory) {
        createNode(factory);
    }

    public final void k0() {
        useNode();
    }

    public final q53 l() {
        return currentLocalMap();
    }

    public final Object j(Object local) {
        return consume(local);
    }
}
