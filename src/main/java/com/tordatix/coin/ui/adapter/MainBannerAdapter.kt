/*
 * Shows one drawable resource per banner page. Each holder is an anonymous ViewHolder wrapping an
 * inflated banner item, and binding fetches that item's binding back from its view and sets the
 * image for the position.
 */
package com.tordatix.coin.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ItemBannerImgMarkBinding

/**
 * The home banner's pages, one image each.
 */
class MainBannerAdapter(private val images: ArrayList<Int>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            DataBindingUtil.inflate<ItemBannerImgMarkBinding>(LayoutInflater.from(parent.context), R.layout.item_banner_img_mark, parent, false).root
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getBinding finds a binding only for views inflated through DataBindingUtil, which
        // onCreateViewHolder always does; for any other view the !! would throw.
        DataBindingUtil.getBinding<ItemBannerImgMarkBinding>(holder.itemView)!!.image.setImageResource(images[position])
    }

    override fun getItemCount() = images.size
}
