// Stand-in for MagicIndicator's UIUtil.dip2px (JitPack only).
package indicatorutil

import android.content.Context
import android.content.res.Resources

object IndicatorDensity {
    @JvmStatic
    fun dpToPx(context: Context?, dp: Double): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5).toInt()
}
