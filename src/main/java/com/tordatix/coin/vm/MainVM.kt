/*
 * Holds the main screen's tab set as four parallel collections: index i of each gives tab i's
 * title, page, selected icon and normal icon. The four must stay the same length and in the same
 * order.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.Fragment
import com.belrorix.common.main.BaseVM
import com.tordatix.coin.R
import com.tordatix.coin.ui.fg.HomeFg
import com.tordatix.coin.ui.fg.MeFg
import com.tordatix.coin.ui.fg.TempFg

/**
 * The main screen's tabs: titles, pages and their selected and normal icons, in the same order.
 */
class MainVM : BaseVM() {
    val tabText = arrayOf("首页", "声音", "我的")
    /**
     * The pages are created once, with the view model, so each tab reuses the same fragment
     * instance.
     */
    val fragments = listOf<Fragment>(HomeFg(), TempFg(), MeFg())
    val selectIcon = intArrayOf(R.mipmap.ic_tab_home_select, R.mipmap.ic_tab_sound_select, R.mipmap.ic_tab_me_select)
    val normalIcon = intArrayOf(R.mipmap.ic_tab_home_normal, R.mipmap.ic_tab_sound_normal, R.mipmap.ic_tab_me_normal)
}
