package unnamed

/** A cached render as the catalogue shows it, with its badge ("30 YRS", an upper-cased option, or "AFTER"). */
data class CatalogItem(
    val id: String,
    val featureKey: String,
    val label: String,
    val beforePath: String?,
    val afterPath: String,
    val createdAtMillis: Long,
    val sourceResultUrl: String?,
    val flagged: Boolean,
    val badge: String,
    val selected: Boolean,
)
