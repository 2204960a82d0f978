package com.belrorix.common.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/**
 * The view model of every MVVM screen; the screen adds it as an observer of its lifecycle.
 */
open class BaseVM : ViewModel(), DefaultLifecycleObserver
