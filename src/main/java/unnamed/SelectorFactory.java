package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Selectors over catalog items, by kind: the odd kinds read an item's id, the even kinds its sort key
 * (0 for the list's default item, 1 otherwise), so a lookup falls back to the default.
 */
public final class SelectorFactory implements Function1 {
    public final int kind;

    public SelectorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 5: case 7: case 15:
                return ((ConfigOption) item).id;
            case 6: case 8: case 16:
                return ((ConfigOption) item).isDefault ? 0 : 1;
            case 11: case 17:
                return ((PresetOption) item).id;
            case 12: case 18:
                return ((PresetOption) item).isDefault ? 0 : 1;
            case 13:
                return ((TimelineRange) item).id;
            case 14:
                return ((TimelineRange) item).isDefault ? 0 : 1;
            case 23: // SubscriptionManager's restore operation, run by SubscriptionBackend.perform
                return ((BillingService) item).restorePurchases();
            case 24:
                return new SavedStateProvider((java.util.Map) item);
            default:
                throw new IllegalArgumentException("Unknown selector kind " + kind);
        }
    }
}
