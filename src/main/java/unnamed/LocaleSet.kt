package unnamed

/** A list of locales in order of preference. */
class LocaleSet(val items: List<LocaleItem>)
