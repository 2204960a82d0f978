/*
 * Loads an image into an ImageView through Glide, bound from layouts.
 */
package com.tordatix.databinding.imageView

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageViewBindingAdapter {
    /** Loads the image at [url] cropped to a circle, showing [placeholder] meanwhile and [error] when it fails. */
    @JvmStatic
    fun loadCircleImage(view: ImageView, url: String?, placeholder: Int, error: Int) {
        // The placeholder and error arguments are drawable resource ids. Glide ties the request to
        // the view, so a later load into the same view replaces this one.
        Glide.with(view).load(url).circleCrop().placeholder(placeholder).error(error).into(view)
    }
}
