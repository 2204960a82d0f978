// Stand-in for MagicIndicator's UIUtil.dip2px (JitPack only).
package net.lucode.hackware.magicindicator.buildins

import android.content.Context
import android.content.res.Resources

object UIUtil {
    /**
     * A null context falls back to system density; the library's dip2px would throw.
     */
    @JvmStatic
    fun dip2px(context: Context?, dp: Double): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5).toInt()
}
