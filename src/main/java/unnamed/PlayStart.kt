package unnamed

import kotlin.jvm.internal.Ref

/**
 * Kind 2: accepts a photo for "play" reference [slot] when the slot is within the [quota] of
 * reference photos, adding the slot to the play options; [accepted] tells the caller.
 */
class PlayStart(
    private val accepted: Ref.BooleanRef,
    private val slot: ReferencePhotoSlot,
    private val quota: Int,
    kind: Int,
) : (Param) -> Param {
    override fun invoke(param: Param): Param {
        if (param !is ValueParam || slot.index >= quota) return param
        accepted.element = true
        if (param.references.any { it.slot == slot }) return param
        return param.copy(references = param.references + PlayReference(slot, null))
    }
}
