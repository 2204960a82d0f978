/*
 * Declares the buy screen's bound views and its two variables: a RyPriceVM for the price list and
 * a BuyVM for actions. A concrete subclass supplies the setters.
 */
package com.tordatix.coin.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belrorix.view.ActionBar;
import com.tordatix.coin.vm.BuyVM;
import com.tordatix.coin.vm.RyPriceVM;

/**
 * Binding for R.layout.act_buy: the title bar, the price list, the buy button and the member protocol link.
 */
public abstract class ActBuyBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView buyText;

  @NonNull
  public final AppCompatTextView protocolText;

  @Bindable
  protected RyPriceVM mPriceVm;

  @Bindable
  protected BuyVM mVm;

  /**
   * Views arrive as actionBar, buyText, protocolText, recyclerView, unlike the field order, so a
   * subclass must pass them in this order; _localFieldCount is the number of observed fields it
   * tracks.
   */
  public ActBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBar actionBar, AppCompatTextView buyText, AppCompatTextView protocolText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buyText = buyText;
    this.protocolText = protocolText;
    this.recyclerView = recyclerView;
  }

  public abstract void setPriceVm(@Nullable RyPriceVM priceVm);

  public abstract void setVm(@Nullable BuyVM vm);
}
