package unnamed

// Reads an option of the couple or family feature: a preset with its own prompt.
class NestedObjectReader(reader: FeatureConfigReader) : (Any?, Any?) -> Any? {
    private val presetParser = FeatureItemParser(reader, 4)

    override fun invoke(entry: Any?, path: Any?): Any? = presetParser(entry, path)
}
