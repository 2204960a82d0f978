/*
 * A binding adapter for login-screen images: the first non-null drawable, then rounded corners.
 */
package imagebinding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import viewext.setCornerRadius

/** Image binding adapters of the login layouts. */
object ImageViewBindingAdapter {
    /** Shows the drawable (else the placeholder, else the error image) clipped to the corner radius. */
    @JvmStatic
    fun setImage(view: ImageView, drawable: Drawable?, radius: Int, placeholder: Drawable?, error: Drawable?) {
        // When all three drawables are null, the image is cleared.
        view.setImageDrawable(drawable ?: placeholder ?: error)
        // The radius is passed on as given, with no dp conversion.
        view.setCornerRadius(radius.toFloat())
    }
}
