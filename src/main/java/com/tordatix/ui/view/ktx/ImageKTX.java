/*
 * Static setter for an ImageView's drawable resource, used by the generated bindings.
 */
package com.tordatix.ui.view.ktx;

import android.widget.ImageView;

/**
 * Image helpers of the ui_view bindings. The method keeps the (internal, module-mangled) name the
 * generated bindings call.
 */
public final class ImageKTX {
  /** Shows the drawable resource; 0 clears the image. */
  public static void setSrc$ui_view_release(ImageView view, int res) {
    // A resource id that doesn't exist makes the platform log an error and show nothing.
    view.setImageResource(res);
  }
}
