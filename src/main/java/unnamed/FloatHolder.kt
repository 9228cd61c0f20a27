package unnamed

/** The drag amount past the touch slop, as the slop callback hands it on. */
class FloatHolder {
    @JvmField var element: Any? = 0f
}
