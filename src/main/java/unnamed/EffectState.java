package unnamed;

/** An effect's current handle, disposed when the effect leaves. */
public final class EffectState {
    public EffectHandle handle;
}
