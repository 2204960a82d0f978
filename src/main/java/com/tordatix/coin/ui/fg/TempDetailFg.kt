/*
 * One page of TempFg's pager: its index is kept in the arguments, passed to TempDetailVM and used
 * to pick the heading text.
 */
package com.tordatix.coin.ui.fg

import androidx.core.os.bundleOf
import com.belrorix.common.main.BaseMVVMFg
import com.tordatix.coin.R
import com.tordatix.coin.databinding.FgTempDetailBinding
import com.tordatix.coin.vm.TempDetailVM
import com.tordatix.databinding.recyclerview.decoration.GridSpacingItemDecoration

class TempDetailFg() : BaseMVVMFg<FgTempDetailBinding, TempDetailVM>() {
    constructor(position: Int) : this() { arguments = bundleOf("position" to position) }

    /** Kept in the arguments, so the fragment manager can re-create the page. */
    private val position get() = requireArguments().getInt("position")

    override fun getLayoutId() = R.layout.fg_temp_detail

    override fun initView() {
        binding.viewModel = viewModel
    }

    /**
     * position is read from the arguments here, so the page must have been built through the Int
     * constructor or had its arguments restored; otherwise requireArguments throws.
     */
    override fun createViewModel(): TempDetailVM {
        return TempDetailVM(position).apply {
            actionAct = {
                requireActivity()
            }
        }
    }

    override fun initData() {
        // 设置RecyclerView，设置列数为3，并设置列间距
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 10))

        // Only index 0 gets the first text; every other index gets the second.
        if (position == 0) {
            binding.contentText.text = "逗猫"
        } else {
            binding.contentText.text = "逗狗"
        }
    }
}
