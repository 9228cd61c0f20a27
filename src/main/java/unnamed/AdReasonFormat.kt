package unnamed

/** Turns a reason name such as NoAdUnit into the event text no_ad_unit (with lowercase). */
object AdReasonFormat {
    @JvmField val wordBoundary = Regex("([a-z0-9])([A-Z])")
}
