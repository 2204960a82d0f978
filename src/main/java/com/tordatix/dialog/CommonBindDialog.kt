/*
 * A DialogFragment whose content comes from data binding. It is configured through bindDialog with
 * a layout id, an action that fills the binding, and an optional press animation, and then shown.
 * All of this setup must happen before show, because onCreateView reads it when the view is built.
 */
package com.tordatix.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog showing a data-bound layout; the action wires the binding when it is shown.
 */
class CommonBindDialog<T : ViewDataBinding> : DialogFragment() {
    private var layoutId = 0
    /**
     * Gets the new binding and the fragment's dialog. The default does nothing.
     */
    private var action: (T, Dialog?) -> Unit = { _, _ -> }
    private var buttonAnimation = false

    fun setLayout(layoutId: Int) {
        this.layoutId = layoutId
    }

    fun setAction(action: (T, Dialog?) -> Unit) {
        this.action = action
    }

    /** The clickable views shrink a little while pressed. */
    fun setButtonAnimation() {
        buttonAnimation = true
    }

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without being attached, and the fragment attaches the returned
        // root.
        val binding = DataBindingUtil.inflate<T>(inflater, layoutId, container, false)
        // The action runs before the animation step, so click listeners it sets are found by
        // hasOnClickListeners below.
        action(binding, dialog)
        // allViews includes the root. Only views that already have a listener at this point get
        // the animation.
        if (buttonAnimation) binding.root.allViews.filter { it.hasOnClickListeners() }.forEach { button ->
            button.setOnTouchListener { v, e ->
                val scale = if (e.action == MotionEvent.ACTION_DOWN) 0.95f else 1f
                v.animate().scaleX(scale).scaleY(scale).setDuration(100).start()
                // Returning false leaves the event unconsumed, so the click still reaches the
                // view's click listener.
                false
            }
        }
        return binding.root
    }
}

/**
 * Applies block to a new dialog and returns it for the caller to show.
 */
fun <T : ViewDataBinding> bindDialog(block: CommonBindDialog<T>.() -> Unit) = CommonBindDialog<T>().apply(block)
