/*
 * Declares the banner item's binding base, which holds its single image view. MainBannerAdapter
 * fetches this binding from each item view and sets the image itself.
 */
package com.tordatix.coin.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_banner_img_mark: one banner image.
 */
public abstract class ItemBannerImgMarkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  public ItemBannerImgMarkBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
