/*
 * Gives each bound view its own listener carrying a fixed sourceId, so one
 * _internalCallbackOnClick on the binding can tell which view was clicked.
 */
package callback

import android.view.View

/**
 * The click listener of a generated binding: hands each click to the binding with its source id.
 */
class ClickCallback(private val listener: ClickCallbackListener, private val sourceId: Int) : View.OnClickListener {
    interface ClickCallbackListener {
        fun _internalCallbackOnClick(sourceId: Int, v: View)
    }

    override fun onClick(v: View) = listener._internalCallbackOnClick(sourceId, v)
}
