/*
 * Declares the typed view holder for the web screen's layout: it keeps final references to the
 * layout's views and the one bindable view model, and offers inflate and bind factories. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.act_base_web, which the
 * common module's mapper answers with ActBaseWebBindingImpl when the root's tag matches. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.belrorix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrorix.common.R;
import com.belrorix.common.main.BaseWebVM;

/**
 * Typed holder for R.layout.act_base_web. mViewModel is the single bindable variable.
 */
public abstract class ActBaseWebBinding extends ViewDataBinding {
  @Bindable
  public BaseWebVM mViewModel;

  @NonNull
  public final ConstraintLayout clNav;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webViewFailedFl;

  /**
   * Only stores the views it is given, which the subclass picks from its mapped bindings array;
   * _localFieldCount sets how many observed fields the binding tracks.
   */
  public ActBaseWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNav, LinearLayout errorLayout, AppCompatImageView ivBack,
      ProgressBar progressBar, TextView tvTitle, WebView webView, FrameLayout webViewFailedFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNav = clNav;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
    this.webViewFailedFl = webViewFailedFl;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; getViewModel then
   * returns the stored field.
   */
  public abstract void setViewModel(@Nullable BaseWebVM viewModel);

  @Nullable
  public BaseWebVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ActBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActBaseWebBinding>inflateInternal(inflater, R.layout.act_base_web, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActBaseWebBinding>inflateInternal(inflater, R.layout.act_base_web, null, false, component);
  }

  /**
   * The view must be the root of an inflated act_base_web that still carries its tag, or the
   * mapper throws.
   */
  public static ActBaseWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActBaseWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActBaseWebBinding)bind(component, view, R.layout.act_base_web);
  }
}
