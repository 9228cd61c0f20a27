/*
 * Follows pointer input in a loop, awaiting each event in the Main pass and then in the Final
 * pass. The loop ends once every change is an up, any change is consumed or out of bounds, the
 * event type is 2 (which also sets selection), or a Final-pass change is consumed. While it runs,
 * primaryRef follows a pressed pointer and secondaryRef holds that pointer's latest change.
 */
package unnamed

/**
 * Reads Main and Final pass events until one of the stop conditions is met.
 */
suspend fun updateSelection(
    scope: PointerScope,
    selection: SelectionState,
    primaryRef: Ref,
    secondaryRef: Ref
) {
    var needsUpdate = false
    while (!needsUpdate) {
        val initialResults = (scope as PointerScopeImpl).awaitEvent(Dispatcher.Main)

        if (initialResults.changes.all { PainterFactory.changedToUp(it) }) {
            needsUpdate = true
        }

        if (initialResults.changes.any { it.isConsumed() || PainterFactory.isOutOfBounds(it, scope.node.bounds, scope.touchPadding()) }) {
            needsUpdate = true
        }

        if (initialResults.type == 2) {
            selection.value = true
            needsUpdate = true
        }

        // The Final pass is still awaited after the flag is set, because the check runs only at
        // the top of the loop.
        val finalResults = scope.awaitEvent(Dispatcher.Final)
        if (finalResults.changes.any { it.isConsumed() }) {
            needsUpdate = true
        }

        // When the tracked pointer lifts, another pressed pointer takes over both refs; if none
        // remains, the loop ends.
        if (PointerEvents.isPointerUp(initialResults, (primaryRef.value as PointerChange).id)) {
            val target = initialResults.changes.find { it.pressed }
            if (target == null) {
                needsUpdate = true
            } else {
                primaryRef.value = target
                secondaryRef.value = target
            }
        } else {
            // secondaryRef becomes null when this event has no change for the tracked pointer.
            secondaryRef.value = initialResults.changes.firstOrNull { Clamp.idsEqual(it.id, (primaryRef.value as PointerChange).id) }
        }
    }
}
