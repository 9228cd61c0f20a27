package unnamed;

/** Stand-in for Compose's Modifier under its obfuscated name; every modifier is a ModifierChain. */
public interface ao2 {
    default ao2 then(ao2 other) {
        return other == EmptyModifier.INSTANCE ? this
                : this == EmptyModifier.INSTANCE ? other : new CombinedModifier((ModifierChain) this, (ModifierChain) other);
    }
}
