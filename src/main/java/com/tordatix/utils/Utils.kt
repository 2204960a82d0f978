package com.tordatix.utils

import android.app.Application
import android.content.Context

/**
 * The one holder of the Application, set by BaseApp.onCreate.
 */
object Utils {
    lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun getContext(): Context = app
}
