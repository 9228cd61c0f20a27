package unnamed;

/** Stand-in for Material3's color scheme keys (the dialog tokens' colors). */
public enum ca0 {
    Primary, SurfaceContainerHigh, OnSurface, OnSurfaceVariant, Secondary
}
