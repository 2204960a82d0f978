/*
 * Keeps consent in the preferences and mirrors each answer into LiveData for observers; setAgreed
 * must run on the main thread, since it uses LiveData.setValue.
 */
package com.belrorix.base.vm

import androidx.lifecycle.MutableLiveData
import com.tordatix.ktx.spGetBoolean
import com.tordatix.ktx.spPutBoolean

/** The user's consent to the agreement and privacy policy, kept in the preferences. */
object PrivacyViewModel {
    private const val KEY_AGREED = "com.belrorix.sp.privacy.agreed"

    /** This run's answer: null until the user answers the consent dialog. */
    val privacyState = MutableLiveData<Boolean?>()

    /** Set by the foreground watcher: true while the app is in the background. */
    val foreground = MutableLiveData<Boolean>()

    /** Each answer, as it is given. */
    val privacyChange = MutableLiveData<Boolean>()

    /**
     * Reads the stored preference, so it holds across runs, unlike privacyState.
     */
    fun isPrivacyAgreed() = spGetBoolean(KEY_AGREED)

    /** Saves the answer and tells the observers. */
    fun setAgreed(agreed: Boolean) {
        spPutBoolean(KEY_AGREED, agreed)
        privacyState.value = agreed
        privacyChange.value = agreed
    }
}
