/*
 * Reports the current locales as a set holding one item, the JVM default locale.
 */
package unnamed

import java.util.Locale

/** The platform's locales. */
object PlatformLocales {
    val delegate = LocaleDelegate()

    class LocaleDelegate {
        fun current() = LocaleSet(listOf(LocaleItem(Locale.getDefault())))
    }
}
