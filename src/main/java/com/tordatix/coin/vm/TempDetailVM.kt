/*
 * Feeds a RecyclerView with TempDTO items from one of two TempResp lists, picked by the
 * constructor position, and keeps the list in step with the VIP live data. The observer is added
 * in init and removed only in onDestroy. Each emission pushes the chosen list through
 * diffUpdateData, which matches items by name and compares their content by isVip. A tap passes
 * the item's res to PlayerUtil when any access condition holds, and otherwise starts BuyAct.
 */
package com.tordatix.coin.vm

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.tordatix.base.utils.BasicUtil
import com.belrorix.base.vm.UserVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ItemTempDetailBinding
import com.tordatix.coin.dto.TempDTO
import com.tordatix.coin.resp.TempResp
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.utils.FreeSizeUtil
import com.tordatix.coin.utils.PlayerUtil
import util.ActivityNavigator.startAct
import com.tordatix.viewmodel.SingleRecyclerViewModel

class TempDetailVM(private val position: Int) : SingleRecyclerViewModel<TempDTO>() {

    lateinit var actionAct : () -> FragmentActivity

    private val resp = TempResp()

    // Reload the list whenever the VIP state changes, until the screen is destroyed
    private val vipObserver = Observer<Boolean> {
        // observeForever delivers an already-set value straight away, so the list can fill as soon
        // as this view model is built.
        diffUpdateData(if (position == 0) resp.cat else resp.dog )
    }

    init {
        UserVM.getVipLiveData().observeForever(vipObserver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        UserVM.getVipLiveData().removeObserver(vipObserver)
    }

    override fun layoutId(): Int {
        return R.layout.item_temp_detail
    }

    override fun variableId(): Int {
        return 1
    }
    override fun itemBindViewHolder(
        dataBinding: ViewDataBinding,
        pos: Int,
        item: TempDTO,
        viewHolder: RecyclerView.ViewHolder
    ) {

        if(dataBinding !is ItemTempDetailBinding){
            return
        }
        if (position == 0){
            dataBinding.image.setImageResource(R.mipmap.ic_hypnosis)
        } else {
            dataBinding.image.setImageResource(R.mipmap.ic_item_temp_detail)
        }
    }

    override fun itemClick(pos: Int, item: TempDTO) {
        // Any one condition is enough. For example, a non-VIP user with no free uses left still
        // plays an item whose isVip is true.
        if (BasicUtil.isVIP() || BasicUtil.isAudit() || FreeSizeUtil.isCanUse() || item.isVip) {
            PlayerUtil.play(item.res)
            // Runs after every play, whichever condition allowed it.
            FreeSizeUtil.useSize()
        } else {
            startAct(BuyAct::class.java)
        }
    }

    override fun diffContentHolder(oldItem: TempDTO, newItem: TempDTO): Boolean {
        return oldItem.isVip == newItem.isVip
    }

    override fun diffItemHolder(oldItem: TempDTO, newItem: TempDTO): Boolean {
        return oldItem.name == newItem.name
    }
}
