/*
 * ShapeSpec values for dialogs and buttons, each built from one float.
 */
package unnamed;

/** The app's shapes. */
public final class AppShapes {
    public static final ShapeSpec dialog = new ShapeSpec(24f);
    public static final ShapeSpec button = new ShapeSpec(14f);

    private AppShapes() {
    }
}
