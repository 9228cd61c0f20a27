package com.mitefen.aifaceagingandchanger

import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import backend.BackendStandIn
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric makes a new MiteFenApplication for every test, and each one initialises WorkManager,
 * whose instance is static: tests drop it after each run so the next application can set its own.
 */
fun resetWorkManager() {
    for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
        WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
}

/**
 * Starts the backend stand-in and the keystore stand-in and points the app's settings at them. The
 * graph reads the settings when the application is created, so call it from @BeforeClass.
 */
fun startBackend(): BackendStandIn {
    devicekeystore.AndroidKeyStoreStandIn.install()
    return BackendStandIn().start()
}

/** A test class that talks to the backend stand-in, which runs for the whole class. */
abstract class BackendTest {
    companion object {
        lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            backend = startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = backend.stop()
    }
}

/** FileProvider keeps each authority's folders in a static cache, and each test's application has new ones. */
fun resetFileProviders() {
    val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
    (cache.get(null) as MutableMap<*, *>).clear()
}

/** Runs the main looper (its clock too) until [done]; fails with the studio state after 30 s. */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000L
    while (!done()) {
        check(System.currentTimeMillis() < end) {
            "timed out waiting for $what: " + (RuntimeEnvironment.getApplication() as MiteFenApplication).graph.studioStore.currentState()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
