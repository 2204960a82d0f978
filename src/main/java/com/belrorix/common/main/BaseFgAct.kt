/*
 * Hosts a single fragment: onCreate makes a FrameLayout with a fixed id the whole content view
 * and, on first creation only, adds the fragment from createFragment into it.
 */
package com.belrorix.common.main

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

abstract class BaseFgAct : BaseAct() {
    companion object {
        /**
         * Shared by the FrameLayout and the add call, so both always refer to the same container.
         */
        const val containerId = 1
    }

    abstract fun createFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container =
            FrameLayout(this).apply {
                id = containerId
            }
        setContentView(container)
        // A re-created screen keeps the fragment its manager restores.
        if (savedInstanceState != null) return
        val fragment = createFragment()
        supportFragmentManager.beginTransaction().apply {
            add(containerId, fragment)
            commit()
        }
    }
}
