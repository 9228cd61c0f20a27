package com.mitefen.aifaceagingandchanger

import android.app.Activity
import android.os.Bundle
import unnamed.AppGraph
import unnamed.appGraph

class MainActivity : Activity() {
    lateinit var graph: AppGraph
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        graph = appGraph()
    }
}
