/*
 * Checks under Robolectric that MainActivity ends its launch with Theme_MiteFen as its theme.
 */
package unnamed

import com.mitefen.aifaceagingandchanger.MainActivity
import com.mitefen.aifaceagingandchanger.R
import com.mitefen.aifaceagingandchanger.resetWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashThemeHookTest {
    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun launchSwitchesFromTheStartingThemeToThePostSplashTheme() {
        // setup() takes the activity through create, start and resume, so any theme switch made
        // during launch has happened before the check.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(R.style.Theme_MiteFen, activity.themeResId)
    }
}
