/*
 * Adapts ImageBinder.bindImage to the ViewBinder interface, casting each bound view to ImageView
 * before delegating.
 */
package com.belrorix.base.vm;

import android.view.View;
import android.widget.ImageView;

import binder.ViewBinder;
import binder.ViewHolder;

public final class ImageViewBinder implements ViewBinder {
    public ImageViewBinder() {}

    @Override
    public final void bind(ViewHolder vh, View v) {
        // Passing a view that is not an ImageView throws ClassCastException here.
        ImageBinder.bindImage(vh, (ImageView) v);
    }

    // The argument is ignored.
    public ImageViewBinder(int i) {}
}
