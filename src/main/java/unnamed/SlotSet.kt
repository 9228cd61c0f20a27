package unnamed

/** A hash set over [SlotMap]'s slots: each element is stored as its own key and value. */
class SlotSet : SlotMap() {
    val elements: Array<Any?>
        get() = keys
}
