/*
 * Holds typed references to six views of the act_account layout and offers static ways to get an
 * instance, either by inflating that layout or by binding a view that is already inflated. Every
 * inflateView overload ends in inflateInternal with the act_account layout id, and the shorter
 * overloads fill in the default binding component. bindView does the same for an existing view
 * through bind. A subclass fills the final fields through the constructor, so callers only read
 * them.
 */
package com.belrorix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrorix.login.R;
import com.belrorix.view.ActionBar;
import com.belrorix.view.SettingCell;

public abstract class ActAccountBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final SettingCell exitCell;

  @NonNull
  public final LinearLayoutCompat cornerLayoutA;

  @NonNull
  public final LinearLayoutCompat cornerLayoutB;

  @NonNull
  public final SettingCell logoutCell;

  @NonNull
  public final SettingCell vipCell;

  /**
   * Parameters come in a different order from the field declarations, and a subclass passes views
   * by position. Swapping two parameters of the same type, such as exitCell and logoutCell, would
   * still compile but put the wrong view in each field.
   */
  public ActAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionBar actionBar, SettingCell exitCell, SettingCell logoutCell,
      LinearLayoutCompat cornerLayoutA, LinearLayoutCompat cornerLayoutB, SettingCell vipCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.exitCell = exitCell;
    this.logoutCell = logoutCell;
    this.cornerLayoutA = cornerLayoutA;
    this.cornerLayoutB = cornerLayoutB;
    this.vipCell = vipCell;
  }

  @NonNull
  public static ActAccountBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets its layout params apply; with attachToRoot true the inflated view is
   * also added to that parent.
   */
  @NonNull
  public static ActAccountBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAccountBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActAccountBinding>inflateInternal(inflater, R.layout.act_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActAccountBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached, so the caller must add
    // the returned root to a hierarchy itself.
    return ViewDataBinding.<ActAccountBinding>inflateInternal(inflater, R.layout.act_account, null, false, component);
  }

  /**
   * Wraps a view already inflated from act_account instead of inflating a new one, using the
   * default component.
   */
  public static ActAccountBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActAccountBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ActAccountBinding)bind(component, view, R.layout.act_account);
  }
}
