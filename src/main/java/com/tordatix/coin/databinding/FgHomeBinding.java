/*
 * Binds the fg_home layout to a typed object exposing a banner, an ad container, a tab indicator
 * and a view pager. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fg_home, and each bind overload ends in ViewDataBinding.bind. DataBindingUtil's default
 * component is substituted when the caller passes none. The subclass locates the four views and
 * styles the indicator.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.to.aboomy.pager2banner.Banner;
import com.tordatix.coin.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FgHomeBinding extends ViewDataBinding {

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments are stored as given; the subclass passes them in banner, ad frame, indicator, pager
   * order, which differs from its slot numbering.
   */
  public FgHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, FrameLayout flAd, MagicIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flAd = flAd;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the returned root view has no
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgHomeBinding>inflateInternal(inflater, R.layout.fg_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FgHomeBinding>inflateInternal(inflater, R.layout.fg_home, null, false, component);
  }

  /**
   * Works only on a view whose layout is fg_home; the generic result is cast to FgHomeBinding.
   */
  public static FgHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgHomeBinding)bind(component, view, R.layout.fg_home);
  }
}
