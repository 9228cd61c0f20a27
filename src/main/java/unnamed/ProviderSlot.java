/*
 * Holds one replaceable no-argument function that stays null until it is assigned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderSlot {
    public Function0 provider;
}
