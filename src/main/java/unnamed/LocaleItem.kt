package unnamed

import java.util.Locale

/** One locale of a locale list. */
class LocaleItem(val locale: Locale)
