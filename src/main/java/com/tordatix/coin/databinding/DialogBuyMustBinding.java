/*
 * Binds the dialog_buy_must layout to a typed object that exposes its confirm text view. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_buy_must, and both
 * bind overloads end in ViewDataBinding.bind. The overloads that take no component fill in
 * DataBindingUtil's default one. The concrete subclass finds the view in the tree and applies its
 * binding logic.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.R;

public abstract class DialogBuyMustBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView confirmButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass shown passes 0.
   */
  public DialogBuyMustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogBuyMustBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) overload, so the layout is inflated with no parent
    // and not attached; the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBuyMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBuyMustBinding>inflateInternal(inflater, R.layout.dialog_buy_must, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBuyMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBuyMustBinding>inflateInternal(inflater, R.layout.dialog_buy_must, null, false, component);
  }

  /**
   * Expects a view already inflated from dialog_buy_must; the result of the generic bind is cast
   * to this type.
   */
  public static DialogBuyMustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuyMustBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBuyMustBinding)bind(component, view, R.layout.dialog_buy_must);
  }
}
