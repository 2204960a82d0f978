/*
 * Inflates the setting-item binding straight into this frame and sets its background at
 * construction.
 */
package com.belrorix.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tordatix.ui_view.databinding.ViewSettingItemBinding

/** A settings row: ui_view's view_setting_item, its background view drawn as a divider line. */
class SettingCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding: ViewSettingItemBinding = ViewSettingItemBinding.inflateWithParent(LayoutInflater.from(context), this, true)

    init {
        // As an ARGB int this is white at alpha 0x33 of 0xFF, roughly 20% opacity.
        binding.setBackgroundColor(0x33FFFFFF)
    }
}
