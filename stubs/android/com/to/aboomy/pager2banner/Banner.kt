// Stand-in for pager2banner's Banner (com.to.aboomy.pager2banner, JitPack only): a ViewPager2 showing
// the pages of a RecyclerView adapter.
package com.to.aboomy.pager2banner

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    val viewPager2 = ViewPager2(context)

    init { addView(viewPager2, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) = apply { viewPager2.adapter = adapter }
}
