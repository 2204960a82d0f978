package com.tordatix.databinding.view

import android.view.View
import viewext.setGone

/** Binding adapters of the app's layouts (and their direct callers). */
object ViewBindingAdapter {
    @JvmStatic
    fun gone(view: View, gone: Boolean) = view.setGone(gone)
}
