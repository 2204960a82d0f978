/*
 * Opens BaseWebAct on a URL, always with the title bar shown.
 */
package com.tordatix.utils

import com.belrorix.common.main.BaseWebAct
import util.ActivityNavigator

/** Opens the in-app web page on this URL, with its title bar (and title). */
fun startWebAct(url: String, title: String? = null) {
    ActivityNavigator.startAct(BaseWebAct::class.java) {
        putExtra(BaseWebAct.URL_EXTRA, url)
        putExtra(BaseWebAct.HAS_TITLE_EXTRA, true)
        // A null title is still put as an extra, with a null value.
        putExtra(BaseWebAct.TITLE_EXTRA, title)
    }
}
