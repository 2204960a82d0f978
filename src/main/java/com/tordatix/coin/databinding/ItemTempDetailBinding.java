/*
 * Declares the sound item's binding base. It holds the image view and the bindable TempDTO field,
 * which only the subclass's setTempDTO writes. The item's name text has no field here, so the
 * subclass maps it itself.
 */
package com.tordatix.coin.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.tordatix.coin.dto.TempDTO;

/**
 * Binding for R.layout.item_temp_detail: a sound's image and name.
 */
public abstract class ItemTempDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @Bindable
  protected TempDTO mTempDTO;

  public ItemTempDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setTempDTO(@Nullable TempDTO TempDTO);
}
