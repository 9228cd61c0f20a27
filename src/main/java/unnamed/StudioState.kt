package unnamed

/** The studio screen's state: the feature, its options and photos, and the render in progress or done. */
data class StudioState(
    val status: Any = IdleStatus,
    val feature: FeatureType? = null,
    val featureKey: String? = null,
    val options: Map<String, Param> = emptyMap(),
    val sourcePhoto: SourcePhoto? = null,
    val uploads: List<PhotoUpload> = emptyList(),
    val progress: Int = 0,
    val resultSaved: Boolean = false,
    val isGenerating: Boolean = false,
    val result: RenderResult? = null,
    val revealFraction: Float = 0f,
    val errorMessage: String? = null,
    val creditDialog: CreditDialog? = null,
    val pendingDialog: PendingDialog? = null,
    val screen: StudioScreen = CatalogScreen,
) {
    /** A render can start for the selected feature once its options are set, no photo is still uploading and
     *  a feature that renders the source photo has one uploaded. */
    fun canGenerate(): Boolean {
        val key = featureKey ?: return false
        val definition = FeatureRegistry.BY_KEY[key] ?: return false
        return options[key] != null && uploads.isEmpty() && (!definition.usesSourcePhoto || sourcePhoto != null)
    }

    companion object {
        /** Java's copy of all 17 positions (8, 14 and 15 are not fields); a set mask bit keeps the field. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun copy(
            state: StudioState, status: Any?, feature: FeatureType?, featureKey: String?, options: Map<*, *>?,
            sourcePhoto: SourcePhoto?, uploads: List<*>?, progress: Int, resultSaved: Boolean, unused8: Boolean,
            isGenerating: Boolean, result: RenderResult?, revealFraction: Float, errorMessage: String?,
            creditDialog: CreditDialog?, unused14: Boolean, unused15: Boolean, screen: Any?, mask: Int,
        ): StudioState = state.copy(
            if (mask and 1 != 0) state.status else status!!,
            if (mask and 2 != 0) state.feature else feature,
            if (mask and 4 != 0) state.featureKey else featureKey,
            if (mask and 8 != 0) state.options else options as Map<String, Param>,
            if (mask and 16 != 0) state.sourcePhoto else sourcePhoto,
            if (mask and 32 != 0) state.uploads else uploads as List<PhotoUpload>,
            if (mask and 64 != 0) state.progress else progress,
            if (mask and 128 != 0) state.resultSaved else resultSaved,
            if (mask and 512 != 0) state.isGenerating else isGenerating,
            if (mask and 1024 != 0) state.result else result,
            if (mask and 2048 != 0) state.revealFraction else revealFraction,
            if (mask and 4096 != 0) state.errorMessage else errorMessage,
            if (mask and 8192 != 0) state.creditDialog else creditDialog,
            screen = if (mask and 65536 != 0) state.screen else screen as StudioScreen,
        )
    }
}
