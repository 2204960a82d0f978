/*
 * Declares the buy dialog's binding base, which holds the two text buttons. The constructor takes
 * the action button before the reward-ad button, the reverse of the field order, so callers must
 * pass them in that order.
 */
package com.tordatix.coin.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.dialog_buy: the reward-ad button and the buy button.
 */
public abstract class DialogBuyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView adRewardButton;

  @NonNull
  public final AppCompatTextView actionButton;

  public DialogBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView actionButton, AppCompatTextView adRewardButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.adRewardButton = adRewardButton;
  }
}
