package unnamed;

/** One of the app's text styles (TextStyles); each is a Compose TextStyle (stubs/unnamed/Shape). */
public interface AppTextStyle extends TextStyleSpec {
}
