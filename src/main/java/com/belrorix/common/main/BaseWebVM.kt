/*
 * Holds the web screen's title-bar state as LiveData; BaseWebAct sets it as the binding's
 * viewModel and fills it from intent extras.
 */
package com.belrorix.common.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BaseWebVM : ViewModel() {
    val title = MutableLiveData<String>()
    val url = MutableLiveData<String>()
    val hasTitle = MutableLiveData<Boolean>()
    val backRes = MutableLiveData<Int>()
    val titleColor = MutableLiveData<Int>()
}
