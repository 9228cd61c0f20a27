package com.mitefen.aifaceagingandchanger

import android.app.Activity
import android.os.Build
import android.os.Bundle
import unnamed.AppGraph
import unnamed.SplashThemeHook
import unnamed.appGraph

class MainActivity : Activity() {
    lateinit var graph: AppGraph
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= 31) SplashThemeHook(this).switchToMainTheme()
        super.onCreate(savedInstanceState)
        graph = appGraph()
    }
}
