/*
 * Holds the login screen's observable icon, subtitle and footer. The text fields start empty and
 * the icon starts null.
 */
package com.belrorix.login.vm

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.belrorix.common.main.BaseVM

class LoginVM : BaseVM() {

    @JvmField
    val icon = MutableLiveData<Drawable?>()

    @JvmField
    val subtitle = MutableLiveData("")

    @JvmField
    val footer = MutableLiveData("")

}
