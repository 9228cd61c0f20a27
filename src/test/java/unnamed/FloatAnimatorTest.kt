/*
 * Checks FloatAnimator's fling with its position lambda fixed at 100f. A fast fling reaches 100
 * through the decay spec and a slow one through the snap spec. A fling whose scrolling is blocked
 * part way returns a value above zero.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FloatAnimatorTest {
    private val animator = FloatAnimator({ 100f }, DecaySpec(4f), SnapSpec(100))

    private fun fling(velocity: Float, room: Float = Float.MAX_VALUE): Pair<Float, Float> = runBlocking {
        var scrolled = 0f
        // Each delta is capped at the room left, so scrolled never passes room; the value that
        // performFling returns comes back as left.
        val left = animator.performFling({ delta -> minOf(delta, room - scrolled).also { scrolled += it } }, velocity) as Float
        scrolled to left
    }

    @Test
    fun flingsSnapToTheNextPositionByDecayOrBySnapAnimation() {
        val (byDecay, decayLeft) = fling(2000f)
        assertEquals(100f, byDecay, 0.001f)
        assertEquals(0f, decayLeft)
        val (bySnap, snapLeft) = fling(100f)
        assertEquals(100f, bySnap, 0.001f)
        assertEquals(0f, snapLeft)
    }

    @Test
    fun aFlingStoppedShortOfItsPositionKeepsItsVelocity() {
        val (scrolled, left) = fling(100f, room = 40f)
        assertEquals(40f, scrolled, 0.001f)
        assertTrue(left > 0f)
    }
}
