package unnamed;

/** Stand-in for Compose's Modifier as UpdateDialogLambda names it; every modifier is a ModifierChain. */
public interface UiModifier extends ao2 {
}
