package com.belrorix.base.vm

import com.belrorix.common.main.BaseVM

/**
 * The view model of a screen that needs none of its own.
 */
class DefaultVM : BaseVM()
