/*
 * Holds typed references to nine views of the act_login layout together with the bindable LoginVM,
 * and offers static inflate and bind entry points. Each inflateView overload ends in
 * inflateInternal with the act_login layout id, the shorter ones supplying the default binding
 * component, and bindView attaches to an already inflated view through bind. A subclass implements
 * setViewModel to store into mViewModel and schedule a rebind; getViewModel reads that field back.
 */
package com.belrorix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrorix.login.R;
import com.belrorix.login.vm.LoginVM;

public abstract class ActLoginBinding extends ViewDataBinding {
  @Bindable
  public LoginVM mViewModel;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final AppCompatImageView selectImage;

  @NonNull
  public final AppCompatImageView nightImage;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayoutCompat cardLayoutA;

  @NonNull
  public final LinearLayoutCompat cardLayoutB;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView agreeInfoText;

  /**
   * A subclass passes views by array slot and by position. Several share a type (nightImage and
   * selectImage, cardLayoutA and cardLayoutB, agreeInfoText and cancelText), so swapping two of
   * them would compile yet bind the wrong view.
   */
  public ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView nightImage, ImageView bgImage, AppCompatImageView selectImage,
      LinearLayoutCompat cardLayoutA, LinearLayoutCompat cardLayoutB, FrameLayout rootFrame,
      AppCompatTextView agreeInfoText, TextView titleText, AppCompatTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nightImage = nightImage;
    this.bgImage = bgImage;
    this.selectImage = selectImage;
    this.cardLayoutA = cardLayoutA;
    this.cardLayoutB = cardLayoutB;
    this.rootFrame = rootFrame;
    this.agreeInfoText = agreeInfoText;
    this.titleText = titleText;
    this.cancelText = cancelText;
  }

  /**
   * In the shown implementation, null is accepted: the icon and subtitle observations are dropped
   * and null values reach the image and title on the next pass.
   */
  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActLoginBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActLoginBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent supplies layout params, and with attachToRoot true the inflated view is
    // also added to it.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLoginBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActLoginBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ActLoginBinding>inflateInternal(inflater, R.layout.act_login, null, false, component);
  }

  /**
   * Wraps a view already inflated from act_login, using the default component.
   */
  public static ActLoginBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLoginBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ActLoginBinding)bind(component, view, R.layout.act_login);
  }
}
