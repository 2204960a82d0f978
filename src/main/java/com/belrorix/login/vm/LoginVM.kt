package com.belrorix.login.vm

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.belrorix.common.main.BaseVM

/**
 * The subtitle and footer start as empty strings, and the icon starts as null.
 */
class LoginVM : BaseVM() {

    val icon = MutableLiveData<Drawable?>()

    val subtitle = MutableLiveData("")

    val footer = MutableLiveData("")

}
