/*
 * Offers free uses in one of two ways, chosen by the stored rating flag. While the flag is 0, a
 * GoodUtil rating prompt is tied to the activity's lifecycle; on success it sets the flag to 1 and
 * adds 3 to the stored free count. After that, a bound dialog offers either a rewarded ad that
 * adds one free use or the caller's action.
 */
package com.tordatix.coin.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.ktx.adReward
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.utils.GoodUtil
import com.tordatix.coin.R
import com.tordatix.coin.databinding.DialogBuyBinding
import com.tordatix.coin.utils.FreeSizeUtil
import com.tordatix.dialog.bindDialog
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spPutInt
import util.ToastUtils.show

class BuyDialog {
    fun showDialog(context: FragmentActivity, action: () -> Unit) {
        if (spGetInt("sp_constant.GOOD", 0) == 0) {
            val goodUtil = GoodUtil("五星好评,免费使用哦") {
                spPutInt("sp_constant.GOOD", 1)
                show("领取成功")
                spPutInt("sp_constant.KEY_FREE_SIZE", spGetInt("sp_constant.KEY_FREE_SIZE", 0) + 3)
            }
            goodUtil.setActionAct {
                context
            }
            context.lifecycle.addObserver(goodUtil)
        } else {
            bindDialog<DialogBuyBinding> {
                setLayout(R.layout.dialog_buy)
                setAction { binding, dialog ->
                    binding.adRewardButton.setOnClickListener {
                        // Both buttons dismiss the dialog first, so it does not stay over the ad
                        // or the next screen.
                        dialog?.dismiss()
                        BasicUtil.adReward(context) {
                            FreeSizeUtil.addFreeSize(1)
                            show("领取成功")
                        }
                    }
                    binding.actionButton.setOnClickListener {
                        dialog?.dismiss()
                        action()
                    }
                }
            }.show(context)
        }
    }
}
