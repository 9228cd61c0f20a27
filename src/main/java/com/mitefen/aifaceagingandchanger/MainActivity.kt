package com.mitefen.aifaceagingandchanger

import android.app.Activity
import android.os.Build
import android.os.Bundle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AppGraph
import unnamed.SplashThemeHook
import unnamed.appGraph

class MainActivity : Activity() {
    lateinit var graph: AppGraph
        private set
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= 31) SplashThemeHook(this).switchToMainTheme()
        super.onCreate(savedInstanceState)
        graph = appGraph()
        scope.launch { graph.startAds(this@MainActivity) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
