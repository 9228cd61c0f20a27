package unnamed

/** The bounds a child asks to show, in its container's coordinates. */
class TargetBoundsProvider(
    responder: ViewRequestResponder,
    private val coordinates: LayoutNodeCoordinates,
    private val boundsProvider: BoundsProvider,
) : () -> Bounds? {
    override fun invoke(): Bounds? = boundsProvider()?.let(coordinates::toContainer)
}
