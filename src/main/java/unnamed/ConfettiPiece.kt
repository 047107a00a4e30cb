package unnamed

/**
 * One piece of ConfettiView's burst: a rectangle [size] wide starting at [startX] above the top
 * edge, falling at [speed] (1 crosses the view once), drifting sideways by [drift] px and turning
 * [spin] degrees over the animation.
 */
class ConfettiPiece(
    @JvmField val startX: Float,
    @JvmField val size: Float,
    @JvmField val speed: Float,
    @JvmField val drift: Float,
    @JvmField val spin: Float,
    @JvmField val color: Int,
)
