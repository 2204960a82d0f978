/*
 * Declares the binding for the fg_temp layout, which exposes a background view, a card view and a
 * ViewPager2. The inflate and bind factories fill in the default DataBindingComponent when none is
 * given. The other overloads hand the layout id to ViewDataBinding, which builds the concrete
 * binding.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordatix.coin.R;

public abstract class FgTempBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View cardView;

  @NonNull
  public final ViewPager2 viewPager;

  public FgTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, View cardView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.cardView = cardView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FgTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // The layout is fixed to R.layout.fg_temp, and parent and attachToParent are passed through as
    // given.
    return ViewDataBinding.<FgTempBinding>inflateInternal(inflater, R.layout.fg_temp, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FgTempBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FgTempBinding>inflateInternal(inflater, R.layout.fg_temp, null, false, component);
  }

  public static FgTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgTempBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fg_temp; the cast holds only for a view of that layout.
    return (FgTempBinding)bind(component, view, R.layout.fg_temp);
  }
}
