/*
 * Base activity that, on each creation, makes the system bars full-screen and dark, then passes
 * itself to every callback held in ActCreateHooks, so subclasses get both by calling
 * super.onCreate.
 */
package com.belrorix.common.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import hooks.ActCreateHooks
import systembar.StatusBarUtils

open class BaseAct : AppCompatActivity() {
    fun initSystemBars() {
        StatusBarUtils.setFullScreen(this, true)
        StatusBarUtils.setDarkStatusBar(this, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSystemBars()
        // Runs every registered callback for the newly created activity
        for (function in ActCreateHooks.callbacks) {
            function.invoke(this)
        }
    }
}
