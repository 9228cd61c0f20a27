/*
 * Builds the two dialog button labels once, at class load, as composable contents that draw fixed
 * text in the label typography. Both come from one helper, so they differ only in their string.
 */
package unnamed;

/** The update dialog's button labels: "Update" opens the store, "Later" dismisses. */
public final class UpdateDialogSingletons {
    public static final ComposableContent primaryButtonContent = label("Update");
    public static final ComposableContent secondaryButtonContent = label("Later");

    private UpdateDialogSingletons() {
    }

    private static ComposableContent label(String text) {
        return new ComposableContent((composer, changed) -> {
            Texts.text(text, null, 0L, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null,
                    AppTypography.labelStyle, composer, 0, 12582912, 130042);
            return kotlin.Unit.INSTANCE;
        });
    }
}
