/*
 * Exposes start-up state to screens: whether stored consent lets the app start, and a LiveData
 * that signals the end of the splash.
 */
package com.belrorix.base.vm

import androidx.lifecycle.MutableLiveData

object AppStateVM {
    /** Whether the app may start without asking: the user has agreed to the privacy policy. */
    fun isInit() = PrivacyViewModel.isPrivacyAgreed()

    /** Set when the splash has finished (false while its ad runs). */
    val splashCompleted = MutableLiveData<Boolean>()
}
