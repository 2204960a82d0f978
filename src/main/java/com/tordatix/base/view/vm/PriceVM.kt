/*
 * Loads member types once at construction in viewModelScope and feeds them to the single-selection
 * list, keeping selectedPrice as the chosen item.
 */
package com.tordatix.base.view.vm

import androidx.lifecycle.viewModelScope
import com.belrorix.base.ktx.requestMemberTypeList
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.viewmodel.SingleRecyclerViewModel
import constants.AppConstants
import kotlinx.coroutines.launch

/**
 * The VIP prices from the server; a tap selects one, the first is selected until then.
 * A subclass may show the list itself in [onCustomDiffUpdate] (true), else it is shown whole.
 */
abstract class PriceVM : SingleRecyclerViewModel<PriceDTO>() {
    abstract fun setLayoutId(): Int

    abstract fun setVariableId(): Int

    open fun onCustomDiffUpdate(prices: ArrayList<PriceDTO>) = false

    var selectedPrice: PriceDTO? = null
        private set

    init {
        viewModelScope.launch {
            // A failed request or missing data yields an empty list, leaving selectedPrice null
            // and nothing selected.
            val prices = ArrayList(AppConstants.requestMemberTypeList().getOrNull()?.data.orEmpty())
            selectedPrice = prices.firstOrNull()
            if (!onCustomDiffUpdate(prices)) diffUpdateData(prices)
        }
    }

    override fun layoutId() = setLayoutId()

    override fun variableId() = setVariableId()

    override fun isSelected(item: PriceDTO) = item == selectedPrice

    override fun itemClick(pos: Int, item: PriceDTO) {
        selectedPrice = item
        // The whole list is redrawn so the previously selected row loses its mark as the new one
        // gains it.
        adapter.notifyDataSetChanged()
    }
}
