/*
 * Gives each grid cell left and right insets so that every column is equally wide and every gap
 * between columns is spacing. The outer edges get no inset, and every row, the last included, gets
 * spacing below it.
 */
package com.tordatix.databinding.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps of [spacing] pixels between the columns and under each row of a grid.
 */
class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Columns come from the adapter position, so items are assumed to fill the rows in order,
        // one cell each.
        val column = parent.getChildAdapterPosition(view) % spanCount
        outRect.left = spacing * column / spanCount
        // Traced with spanCount 3 and spacing 30 in integer maths: column 0 gets left 0 and right
        // 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Each gap is then 20+10 or
        // 10+20, which is 30.
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.bottom = spacing
    }
}
