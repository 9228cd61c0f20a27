/*
 * Builds the AppGraph once in onCreate, so later appGraph() lookups from activities find the
 * lateinit graph set.
 */
package com.mitefen.aifaceagingandchanger

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import unnamed.AppGraph

class MiteFenApplication : Application() {
    lateinit var graph: AppGraph
        private set

    override fun onCreate() {
        super.onCreate()
        graph = AppGraph(this)
        // WorkManager is set up by hand here, with default settings.
        WorkManager.initialize(this, Configuration.Builder().build())
    }
}
