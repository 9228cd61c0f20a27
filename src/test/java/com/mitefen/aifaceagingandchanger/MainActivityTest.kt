/*
 * Launches the main activity under Robolectric and checks that it shares the application's graph
 * and that WorkManager got initialised. The static WorkManager instance is dropped after each
 * test.
 */
package com.mitefen.aifaceagingandchanger

import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun launchCreatesTheAppGraphAndWorkManager() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val app = activity.application as MiteFenApplication
        // assertSame needs the very same graph object; an equal copy would fail.
        assertSame(app.graph, activity.graph)
        assertNotNull(WorkManager.getInstance(activity))
    }
}
