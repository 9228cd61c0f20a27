package com.mitefen.aifaceagingandchanger

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AppGraph
import unnamed.ComposeNode
import unnamed.ComposerInstance
import unnamed.DialogSlot
import unnamed.EmptyModifier
import unnamed.RedirectConfig
import unnamed.SnapshotState
import unnamed.SplashThemeHook
import unnamed.UpdateDialogLambda
import unnamed.UpdateInfo
import unnamed.UpdateStatus
import unnamed.appGraph

class MainActivity : Activity() {
    lateinit var graph: AppGraph
        private set
    private val scope = MainScope()

    /** The update dialog on screen, as the stand-in renderer composed it, or null. */
    var updateDialog: ComposeNode? = null
        private set
    private var updateComposer: ComposerInstance? = null
    private var updateContent: UpdateDialogLambda? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= 31) SplashThemeHook(this).switchToMainTheme()
        super.onCreate(savedInstanceState)
        graph = appGraph()
        scope.launch {
            // The config belongs to the app: once one has loaded, a re-created activity does not fetch it again.
            if (graph.config == null) graph.loadConfig()
            graph.config?.let { showUpdateIfAsked(it.redirect) }
            graph.config?.let { graph.startRenders(it.appConfig).activityRef = WeakReference(this@MainActivity) }
            graph.startAds(this@MainActivity)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Shows the update dialog when the config asks for an update: required unless the redirect can be dismissed.
     * "Update" opens the redirect URL; if no app can open it, the dialog says so. "Later" closes the dialog, and
     * the app too when the update is required.
     */
    fun showUpdateIfAsked(redirect: RedirectConfig) {
        if (!redirect.isRedirect) return
        val status = UpdateStatus(!redirect.cancelable, UpdateInfo(redirect.noteRedirect, redirect.latestVersion))
        val storeFailed = SnapshotState(false)
        val slot = DialogSlot(status, storeFailed) {
            updateDialog = null
            if (status.required) finish()
        }
        val openStore = {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redirect.redirectUrl)))
            } catch (e: ActivityNotFoundException) {
                storeFailed.value = true
                updateDialog = updateComposer!!.compose(updateContent!!)
            }
        }
        updateContent = UpdateDialogLambda("update_dialog", redirect.redirectUrl.isNotEmpty(), openStore,
            EmptyModifier.INSTANCE, slot, 0)
        updateComposer = ComposerInstance(ComposerInstance.localsOf(this))
        updateDialog = updateComposer!!.compose(updateContent!!)
    }
}
