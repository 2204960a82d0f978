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

/**
 * Typed holder for R.layout.act_login_inner. mViewModel is its only bindable variable.
 */
public abstract class ActLoginInnerBinding extends ViewDataBinding {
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
   * Parameters map to fields by position, not by name. etInputEdit becomes inputEdit, actImg
   * becomes leftIcon, iconImage becomes rightIcon, bgImgImage becomes selectIcon, cornerLayout
   * becomes formLayout, root1 becomes rootFrame, cornerLayoutCode becomes codeText, textCode
   * becomes hintText, and root_code becomes submitText.
   */
  public ActLoginInnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputEdit, AppCompatImageView actImg, ImageView iconImage,
      AppCompatImageView bgImgImage, LinearLayoutCompat cornerLayout, FrameLayout root1,
      AppCompatTextView cornerLayoutCode, TextView textCode, AppCompatTextView root_code) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = etInputEdit;
    this.leftIcon = actImg;
    this.rightIcon = iconImage;
    this.selectIcon = bgImgImage;
    this.formLayout = cornerLayout;
    this.rootFrame = root1;
    this.codeText = cornerLayoutCode;
    this.hintText = textCode;
    this.submitText = root_code;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is allowed.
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

  @NonNull
  public static ActLoginInnerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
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
    return ViewDataBinding.<ActLoginInnerBinding>inflateInternal(inflater, R.layout.act_login_inner, null, false, component);
  }

  /**
   * Binds a view that is already inflated from act_login_inner instead of inflating a new one.
   */
  public static ActLoginInnerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActLoginInnerBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ActLoginInnerBinding)bind(component, view, R.layout.act_login_inner);
  }
}
