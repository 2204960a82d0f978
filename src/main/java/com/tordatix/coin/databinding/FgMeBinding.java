/*
 * Binds the fg_me layout to a typed object that exposes six profile views and holds two bindable
 * models for the layout to read. The constructor only stores the views. The models are set later
 * through the abstract setters, which subclasses implement, and read back through plain getters.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fg_me, and every
 * bind overload in ViewDataBinding.bind, with DataBindingUtil's default component substituted when
 * none is given.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrorix.base.vm.UserVM;
import com.tordatix.coin.R;
import com.tordatix.coin.vm.MeVM;

/**
 * Binding for R.layout.fg_me. It holds the profile views plus a MeVM and a UserVM that the
 * layout reads.
 */
public abstract class FgMeBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView settingsIcon;

  /**
   * Stays null until setMeVM or a direct write stores a model; getMeVM returns it as is.
   */
  @Bindable
  public MeVM meVM;

  /**
   * Same rules as meVM, filled by setUserVM.
   */
  @Bindable
  public UserVM userVM;

  /**
   * Three image views and two text views share types, so a subclass call that swaps two of them
   * still compiles but binds the wrong view. The order is scroll view, avatar, message icon,
   * settings icon, name, phone, unlike the field order above.
   */
  public FgMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView, AppCompatImageView avatarImage, AppCompatImageView messageIcon,
      AppCompatImageView settingsIcon, AppCompatTextView nameText, AppCompatTextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.avatarImage = avatarImage;
    this.messageIcon = messageIcon;
    this.settingsIcon = settingsIcon;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  /**
   * Null is accepted and clears the model. Implementations store it in meVM so getMeVM returns
   * it.
   */
  public abstract void setMeVM(@Nullable MeVM meVM);

  @Nullable
  public MeVM getMeVM() {
    // Returns the field as last stored, which is null before any setter call.
    return meVM;
  }

  /**
   * Null is accepted. Implementations store it in userVM so getUserVM returns it.
   */
  public abstract void setUserVM(@Nullable UserVM userVM);

  @Nullable
  public UserVM getUserVM() {
    // Reads userVM with no lock or rebind and is null until set.
    return userVM;
  }

  @NonNull
  public static FgMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) overload, so the view is inflated with no parent and
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FgMeBinding>inflateInternal(inflater, R.layout.fg_me, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FgMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FgMeBinding>inflateInternal(inflater, R.layout.fg_me, null, false, component);
  }

  /**
   * For an already inflated fg_me view; the generic bind result is cast to FgMeBinding, and both
   * models are still null on a fresh binding until set.
   */
  public static FgMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FgMeBinding)bind(component, view, R.layout.fg_me);
  }
}
