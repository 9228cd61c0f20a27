package unnamed;

/** Stand-in for Material3's typography keys (the dialog tokens' text styles). */
public enum ro4 {
    LabelLarge, HeadlineSmall, BodyMedium
}
