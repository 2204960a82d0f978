/*
 * Keeps the Application for code that has no Context of its own. dp2px converts with the screen
 * density and rounds to the nearest pixel.
 */
package com.tordatix.utils

import android.app.Application
import android.content.Context

/**
 * The one holder of the Application, set by BaseApp.onCreate.
 */
object Utils {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun getContext(): Context = app
}

/** Density-independent pixels to pixels. */
fun dp2px(dp: Float): Int = (dp * Utils.app.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Goes through the Float version. With density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which is 28
 * px.
 */
fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
