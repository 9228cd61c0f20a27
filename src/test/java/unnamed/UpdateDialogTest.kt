/*
 * Launches MainActivity under Robolectric with an update-redirect config and checks the update
 * dialog: its texts, that Update opens the store URL with an ACTION_VIEW intent, and that a store
 * which cannot be opened shows an error, after which Later finishes the activity. The first test
 * builds its config from the backend fixture through the app graph's config fetcher before launch.
 * The second hands a RedirectConfig straight to showUpdateIfAsked on an activity that is already
 * running.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import com.google.gson.JsonParser
import com.mitefen.aifaceagingandchanger.MiteFenApplication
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    private val required = RedirectConfig(true, " 2.1.0 ", false, "Please update to keep rendering.", "https://store.test/app")

    @After
    fun tearDown() = resetWorkManager()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun aConfigAskingForARequiredUpdateShowsTheDialogAtLaunchAndUpdateOpensTheStore() {
        val graph = (RuntimeEnvironment.getApplication() as MiteFenApplication).graph
        // Starts from the bundled backend fixture and overrides its data fields so that it asks
        // for an update to 2.1.0 that cannot be cancelled.
        val response = JsonParser.parseString(javaClass.getResource("/backend/config.json")!!.readText()).asJsonObject
        response.getAsJsonObject("data").apply {
            addProperty("isRedirect", true)
            addProperty("cancelable", false)
            addProperty("latestVersion", "2.1.0")
            addProperty("noteRedirect", "Please update to keep rendering.")
        }
        // The config is set on the graph before launch so that MainActivity finds it at startup.
        graph.config = (graph.configFetcher.convertToResult(response) as SuccessResult).config
        val activity = launch()
        // Idling the main looper runs the work posted during launch, which is where the dialog
        // appears.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.updateDialog!!
        assertEquals(
            listOf("Update required", "Please update to keep rendering.", "Version 1.0.0 \u2192 2.1.0", "Update", "Later"),
            dialog.texts(),
        )
        dialog.find("Update")!!.click()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The store intent's data is the redirect URL taken from the parsed config.
        assertEquals(graph.config!!.redirect.redirectUrl, started.dataString)
    }

    @Test
    fun aStoreThatCannotOpenIsReportedAndLaterClosesTheApp() {
        val activity = launch()
        // With checkActivities on, starting an intent that no activity resolves throws, so opening
        // the store fails.
        shadowOf(activity.application).checkActivities(true)
        activity.showUpdateIfAsked(required)
        activity.updateDialog!!.find("Update")!!.click()
        val dialog = activity.updateDialog!!
        // The failure replaces the dialog's content with an error message instead of closing it.
        assertTrue(dialog.texts().contains("We couldn't open the store. Please update from Google Play."))
        dialog.find("Later")!!.click()
        assertNull(activity.updateDialog)
        // Later on a required update clears the dialog and finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
