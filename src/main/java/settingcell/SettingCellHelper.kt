/*
 * Static setters map layout attributes onto a SettingCell's binding. Each passes one value on,
 * either unchanged or after converting a colour string or a pixel size.
 */
package settingcell

import android.graphics.Color
import android.util.TypedValue
import com.belrorix.view.SettingCell

/** Binding adapters of [SettingCell]. */
object SettingCellHelper {
    @JvmStatic
    fun setTitle(cell: SettingCell, title: String) = cell.binding.setTitle(title)

    /** A colour such as "#ffffffff". */
    @JvmStatic
    fun setTextColor(cell: SettingCell, color: String) = cell.binding.setTitleColor(Color.parseColor(color))

    /** The title's size in pixels. */
    @JvmStatic
    fun setTextSize(cell: SettingCell, size: Int) = cell.binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())

    @JvmStatic
    fun setArrowVisible(cell: SettingCell, visible: Boolean) = cell.binding.setEndIconVisible(visible)

    /**
     * The divider flag is passed on as the binding's background visibility.
     */
    @JvmStatic
    fun setShowDivider(cell: SettingCell, show: Boolean) = cell.binding.setBackgroundVisible(show)
}
