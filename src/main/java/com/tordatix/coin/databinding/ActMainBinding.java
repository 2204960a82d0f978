/*
 * Declares the main screen's binding base. It holds the bottom navigation bar view, which the
 * subclass passes from its layout mapping, and the bindable main view model field that only the
 * subclass's setVm writes.
 */
package com.tordatix.coin.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tordatix.coin.vm.MainVM;

/**
 * Binding for R.layout.act_main: the bottom tab bar and the pages above it.
 */
public abstract class ActMainBinding extends ViewDataBinding {
  @NonNull
  public final EasyNavigationBar navigationBar;

  @Bindable
  protected MainVM mVm;

  public ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount, EasyNavigationBar navigationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationBar = navigationBar;
  }

  public abstract void setVm(@Nullable MainVM vm);
}
