package unnamed

/** An animated float value (such as an alpha or a scale); animateTo moves it to the target. */
class ConfigLoader(@JvmField var value: Float) {
    companion object {
        suspend fun animateTo(loader: ConfigLoader, target: Float, spec: BaseTransitionSpec) {
            loader.value = target
        }
    }
}
