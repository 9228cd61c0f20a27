package unnamed

import android.content.Intent
import com.mitefen.aifaceagingandchanger.MainActivity
import com.mitefen.aifaceagingandchanger.resetWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    private val required = RedirectConfig(true, " 2.1.0 ", false, "Please update to keep rendering.", "https://store.test/app")

    @After
    fun tearDown() = resetWorkManager()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun requiredUpdateShowsItsTextsAndUpdateOpensTheStore() {
        val activity = launch()
        activity.showUpdateIfAsked(required)
        val dialog = activity.updateDialog!!
        assertEquals(
            listOf("Update required", "Please update to keep rendering.", "Version 1.0.0 \u2192 2.1.0", "Update", "Later"),
            dialog.texts(),
        )
        dialog.find("Update")!!.click()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://store.test/app", started.dataString)
    }

    @Test
    fun aStoreThatCannotOpenIsReportedAndLaterClosesTheApp() {
        val activity = launch()
        shadowOf(activity.application).checkActivities(true)
        activity.showUpdateIfAsked(required)
        activity.updateDialog!!.find("Update")!!.click()
        val dialog = activity.updateDialog!!
        assertTrue(dialog.texts().contains("We couldn't open the store. Please update from Google Play."))
        dialog.find("Later")!!.click()
        assertNull(activity.updateDialog)
        assertTrue(activity.isFinishing)
    }
}
