package unnamed;

/** Stand-in for Material3's shape keys (the dialog tokens' shape). */
public enum c14 {
    CornerExtraLarge
}
