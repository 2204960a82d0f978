// Stand-in for MagicIndicator's LinePagerIndicator (JitPack only): a line under the selected title that
// follows the pager's scroll. MODE_WRAP_CONTENT is drawn like MODE_MATCH_EDGE.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context?) : View(context), IPagerIndicator {
    var mode = MODE_MATCH_EDGE
    var lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
    var lineWidth = 0f
    var xOffset = 0f
    var yOffset = 0f
    var roundRadius = 0f
    private val colorList = ArrayList<Int>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var positions: List<Rect> = emptyList()
    private val line = RectF()

    fun setColors(vararg colors: Int) { colorList.clear(); colorList.addAll(colors.toList()); invalidate() }

    override fun onPositionDataProvide(positions: List<Rect>) { this.positions = positions }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val a = positions[position.coerceIn(positions.indices)]
        val b = positions[(position + 1).coerceIn(positions.indices)]
        fun left(r: Rect) = if (mode == MODE_EXACTLY) r.exactCenterX() - lineWidth / 2 else r.left + xOffset
        fun right(r: Rect) = if (mode == MODE_EXACTLY) r.exactCenterX() + lineWidth / 2 else r.right - xOffset
        // Both ends move linearly with positionOffset; the library runs them through start and end
        // interpolators.
        line.left = left(a) + (left(b) - left(a)) * positionOffset
        line.right = right(a) + (right(b) - right(a)) * positionOffset
        // The colour switches by position alone; the library blends the two pages' colours by
        // positionOffset.
        paint.color = if (colorList.isEmpty()) Color.BLACK else colorList[position.coerceAtLeast(0) % colorList.size]
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        line.bottom = height - yOffset
        line.top = line.bottom - lineHeight
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
