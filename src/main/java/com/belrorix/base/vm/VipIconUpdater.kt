/*
 * Shows the bound ImageView with one of four VIP icons for types 1 to 4 and hides it for any other
 * value.
 */
package com.belrorix.base.vm

import android.widget.ImageView

import com.belrorix.base.R

import viewext.visible

/**
 * 会员图标更新
 */
class VipIconUpdater(private val vipIcon: ImageView) : (Int?) -> Unit {

    override fun invoke(vipType: Int?) {
        // For example, 3 shows ic_viptype3, while null, 0 or 5 hide the icon. Hiding leaves the
        // previous image resource in place.
        when (vipType) {
            1 -> {
                vipIcon.visible(true)
                vipIcon.setImageResource(R.mipmap.ic_viptype1)
            }

            2 -> {
                vipIcon.visible(true)
                vipIcon.setImageResource(R.mipmap.ic_viptype2)
            }

            3 -> {
                vipIcon.visible(true)
                vipIcon.setImageResource(R.mipmap.ic_viptype3)
            }

            4 -> {
                vipIcon.visible(true)
                vipIcon.setImageResource(R.mipmap.ic_viptype4)
            }

            else -> vipIcon.visible(false)
        }
    }
}
