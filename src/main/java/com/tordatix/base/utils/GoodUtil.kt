/*
 * Offers the dialog on the first resume only, with offered blocking repeats on later resumes.
 * Choosing the store sets wentToStore, which turns the next resume into the moment action runs and
 * the observer detaches. Cancelling detaches at once without running action.
 */
package com.tordatix.base.utils

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The five-star route: as an observer of the activity it offers [text]; "去好评" opens the app's
 * store page, and the resume after coming back from it runs [action] once.
 */
class GoodUtil(private val text: String, private val action: () -> Unit) : DefaultLifecycleObserver {
    private lateinit var actionAct: () -> FragmentActivity
    private var offered = false
    private var wentToStore = false

    fun setActionAct(actionAct: () -> FragmentActivity) {
        // Must be called before the owner's first resume, since onResume reads the lateinit
        // actionAct and would throw otherwise.
        this.actionAct = actionAct
    }

    override fun onResume(owner: LifecycleOwner) {
        if (wentToStore) {
            owner.lifecycle.removeObserver(this)
            action()
            return
        }
        if (offered) return
        offered = true
        val act = actionAct()
        AlertDialog.Builder(act)
            .setMessage(text)
            .setPositiveButton("去好评") { _, _ ->
                wentToStore = true
                act.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${act.packageName}")))
            }
            .setNegativeButton("取消") { _, _ -> owner.lifecycle.removeObserver(this) }
            .setCancelable(false)
            .show()
    }
}
