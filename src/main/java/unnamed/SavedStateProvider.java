/*
 * Supplies saveable-state storage to a composable subtree, keyed by the caller's key and restored
 * from a map of earlier saved values. On first composition for a key it checks the key through a
 * case-14 DispatchingLambda, builds a SaverState from the stored map entry and remembers it. It
 * then provides that state through two composition locals and renders the content. A disposable
 * effect rebuilt whenever this provider, the key or the state changes handles cleanup.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavedStateProvider implements SaverHost {

    /**
     * Built once from converter and factory instances with the given codes, and shared by every
     * instance.
     */
    public static final Partition SAVER;
    public final DispatchingLambda provider;
    public final EntryRegistry registry;
    public SemanticsCallback callback;
    public final Map values;

    static {
        ValueConverter converter = new ValueConverter(21);
        SelectorFactory factory = new SelectorFactory(24);
        SAVER = new Partition(29, converter, factory);
    }

    public SavedStateProvider(Map values) {
        this.values = values;
        this.registry = new EntryRegistry();
        // Case 14 makes this lambda ask callback whether a value can be saved, and it accepts
        // everything while callback is null.
        this.provider = new DispatchingLambda(this, 14);
    }

    @Override
    public final void provideState(Object key, Function2 content, Composer composer, int changed) {
        ComposerInstance c = (ComposerInstance) composer;
        c.startRestartGroup(533563200);
        int mask = changed;
        // Each parameter owns two bits of changed; when the caller left them at 0, changed()
        // decides, with 4, 32 and 256 meaning changed and 2, 16 and 128 meaning unchanged.
        if ((changed & 6) == 0) {
            mask |= c.changed(key) ? 4 : 2;
        }
        if ((mask & 0x30) == 0) {
            mask |= c.changed(content) ? 32 : 16;
        }
        if ((mask & 0x180) == 0) {
            mask |= c.changed(this) ? 256 : 128;
        }
        // If all three parameters are unchanged, the mask holds 2 | 16 | 128 = 0x92, so the body
        // is skipped unless bit 0 forces it to run.
        if (c.shouldExecute(mask & 1, (mask & 0x93) != 0x92)) {
            c.startKeyedGroup(key);
            Object saved = c.rememberedValue();
            Object empty = ComposerSentinel.EMPTY;
            if (saved == empty) {
                DispatchingLambda p = this.provider;
                // Unsupported key types raise an error instead of creating state.
                boolean supported = ((Boolean) p.invoke(key)).booleanValue();
                if (supported) {
                    Map map = this.values;
                    Object value = map.get(key);
                    Map restored = (Map) value;
                    SaverEntries entries = new SaverEntries(restored, p);
                    SaverState state = new SaverState(entries);
                    c.updateRememberedValue(state);
                    saved = state;
                } else {
                    ArraySetKt.raiseError("Type of the key ", key, " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }
            }
            SaverState state = (SaverState) saved;

            ProvidedValue savedRef = SaverKeys.REGISTRY.provides(state);
            ProvidedValue providerRef = Providers.HOLDER.provides(state);
            ProvidedValue[] providers = new ProvidedValue[]{savedRef, providerRef};
            ThrowableUtils.provideAll(providers, content, c, mask & 0x70 | 8);

            boolean dirty = c.changed(this);
            dirty |= c.changed(key);
            boolean dirtyBit = dirty | c.changed(state);
            Object current = c.rememberedValue();
            // The effect lambda is rebuilt when this provider, the key or the state has changed,
            // or when nothing has been remembered yet.
            if (dirtyBit || current == empty) {
                current = new SelectorLambda(this, key, state, 15);
                c.updateRememberedValue(current);
            }

            Effects.disposableEffect(Unit.INSTANCE, (Function1) current, c);
            if (c.reusing && c.reader.parent == c.reusingGroup) {
                c.reusingGroup = -1;
                c.reusing = false;
            }
            c.end(false);
        } else {
            c.skipToGroupEnd();
        }

        ph3 scope = c.endRestartGroup();
        if (scope != null) {
            // The restart scope re-invokes provideState with the original arguments when
            // recomposition is needed.
            RecomposeUpdate update = new RecomposeUpdate(this, key, content, changed, 12);
            scope.d = update;
        }
    }
}
