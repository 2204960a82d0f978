/*
 * Holds typed references to nine views of the act_login_inner layout, among them an EditText and
 * several text and image views, together with the bindable LoginVM. The static inflateView
 * overloads all end in inflateInternal with the act_login_inner layout id, the shorter ones
 * supplying the default binding component. bindView attaches to an already inflated view through
 * bind. A subclass sets the view model through the abstract setViewModel, and getViewModel returns
 * the stored field.
 */
package com.belrorix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActLoginInnerBinding extends ViewDataBinding {
  /**
   * Null until a view model is set; getViewModel returns this field as it stands.
   */
  @Bindable
  public LoginVM mViewModel;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppCompatImageView selectIcon;

  @NonNull
  public final LinearLayoutCompat formLayout;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatTextView submitText;

  /**
   * Views arrive by position, and several share a type (leftIcon and selectIcon, codeText and
   * submitText). Swapping two of them would compile yet put the wrong view in each field.
   */
  public ActLoginInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, AppCompatImageView leftIcon, ImageView rightIcon,
      AppCompatImageView selectIcon, LinearLayoutCompat formLayout, FrameLayout rootFrame,
      AppCompatTextView codeText, TextView hintText, AppCompatTextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.selectIcon = selectIcon;
    this.formLayout = formLayout;
    this.rootFrame = rootFrame;
    this.codeText = codeText;
    this.hintText = hintText;
    this.submitText = submitText;
  }

  /**
   * Abstract, so each subclass decides how a new view model leads to rebinding; null is allowed by
   * the annotation.
   */
  public abstract void setViewModel(@Nullable LoginVM viewModel);

  @Nullable
  public LoginVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActLoginInnerBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null parent supplies layout params, and with attachToRoot true the inflated view is also
   * added to it.
   */
  @NonNull
  public static ActLoginInnerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActLoginInnerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActLoginInnerBinding>inflateInternal(inflater, R.layout.act_login_inner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActLoginInnerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActLoginInnerBinding>inflateInternal(inflater, R.layout.act_login_inner, null, false, component);
  }

  /**
   * Wraps a view already inflated from act_login_inner, using the default component.
   */
  public static ActLoginInnerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLoginInnerBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ActLoginInnerBinding)bind(component, view, R.layout.act_login_inner);
  }
}
