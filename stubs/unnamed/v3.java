package unnamed;

/** Stand-in for the launcher holder behind a remembered launcher (the app launches nothing through it). */
public final class v3 {
}
