/*
 * Declares the binding for the fg_temp_detail layout, which exposes a RecyclerView, a title text,
 * a content text and a TempDetailVM variable. The static inflate and bind overloads fill in the
 * default DataBindingComponent and hand R.layout.fg_temp_detail to ViewDataBinding, which builds
 * the concrete binding. The concrete binding implements setViewModel and stores the value in
 * mViewModel, and getViewModel reads it back.
 */
package com.tordatix.coin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.coin.R;
import com.tordatix.coin.vm.TempDetailVM;

public abstract class FgTempDetailBinding extends ViewDataBinding {
  @Bindable
  public TempDetailVM mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView contentText;

  public FgTempDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  /**
   * Implemented by the concrete binding class, which stores the value in mViewModel.
   */
  public abstract void setViewModel(@Nullable TempDetailVM viewModel);

  @Nullable
  public TempDetailVM getViewModel() {
    // Returns the stored value as is, or null if setViewModel was never called or was given null.
    return mViewModel;
  }

  @NonNull
  public static FgTempDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FgTempDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FgTempDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FgTempDetailBinding>inflateInternal(inflater, R.layout.fg_temp_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FgTempDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<FgTempDetailBinding>inflateInternal(inflater, R.layout.fg_temp_detail, null, false, component);
  }

  public static FgTempDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FgTempDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fg_temp_detail; the cast fails for a view of any other layout.
    return (FgTempDetailBinding)bind(component, view, R.layout.fg_temp_detail);
  }
}
