/*
 * Binds price items into item_price rows, showing the original price struck through, the sale
 * price, and a gradient tag for angleInfo, and limits the list to at most three prices.
 */
package com.tordatix.coin.vm

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.base.view.dto.PriceDTO
import com.tordatix.base.view.vm.PriceVM
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ItemPriceBinding
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.utils.dp2px
import com.tordatix.utils.startWebAct

class RyPriceVM : PriceVM() {
    override fun setLayoutId() = R.layout.item_price
    override fun setVariableId() = 12

    override fun itemBindViewHolder(
        dataBinding: ViewDataBinding,
        pos: Int,
        item: PriceDTO,
        viewHolder: RecyclerView.ViewHolder
    ) {
        // Any other binding type is skipped, leaving the row unbound.
        val binding = dataBinding as? ItemPriceBinding ?: return
        binding.mNoSale.apply {
            // Divides by 100 as a float, so 1990 shows as 19.9.
            text = (item.oriPrice / 100.toFloat()).toString()
            paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG //Paint.STRIKE_THRU_TEXT_FLAG 删除线Paint.UNDERLINE_TEXT_FLAG 下划线
        }
        binding.mSale.text = (item.realPrice / 100.toFloat()).toString()
        binding.mSaleInfo.apply {
            // The tag's visibility follows whether angleInfo is empty.
            ViewBindingAdapter.gone(this, TextUtils.isEmpty(item.angleInfo))
            background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(Color.parseColor("#FE7059"), Color.parseColor("#FF1739"))
            ).apply {
                // Pairs run top-left, top-right, bottom-right, bottom-left, so only top-right and
                // bottom-left get a 12dp radius.
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    dp2px(12f).toFloat(), dp2px(12f).toFloat(),
                    0f, 0f,
                    dp2px(12f).toFloat(), dp2px(12f).toFloat()
                )
            }
        }
    }

    override fun onCustomDiffUpdate(prices: ArrayList<PriceDTO>): Boolean {
        // Fewer than four prices pass through whole; four or more are cut to the first three, so a
        // list of five keeps indices 0 to 2.
        if (prices.size < 4) {
            diffUpdateData(prices)
        } else {
            diffUpdateData(prices.subList(0, 3))
        }
        return true
    }

    fun clickUrl() {
        startWebAct("http://app.developer.example/public/web/cattranslate/member_protocol_ldyg.html")
    }
}
