package unnamed

import java.io.File

/** A cached render: its before (source) and after files and the label it was made with. */
data class RenderEntry(
    @JvmField val id: String,
    @JvmField val featureKey: String,
    @JvmField val label: String,
    @JvmField val createdAtMillis: Long,
    @JvmField val beforeFile: File?,
    @JvmField val afterFile: File,
    @JvmField val sourceResultUrl: String?,
)
