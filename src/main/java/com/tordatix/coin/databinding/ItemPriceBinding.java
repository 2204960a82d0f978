/*
 * Declares the price item's binding base: the text views mNoSale, mSale and mSaleInfo, and the
 * bindable MemberType that the subclass's setItemPrice stores. The constructor order is mNoSale,
 * mSale, then mSaleInfo, which the subclass fills from layout indices 3, 2 and 4.
 */
package com.tordatix.coin.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.belrorix.base.bean.member.MemberType;

/**
 * Binding for R.layout.item_price: a price's name, sale price, struck original price and badge.
 */
public abstract class ItemPriceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView mNoSale;

  @NonNull
  public final AppCompatTextView mSale;

  @NonNull
  public final AppCompatTextView mSaleInfo;

  @Bindable
  protected MemberType mItemPrice;

  public ItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView mNoSale, AppCompatTextView mSale, AppCompatTextView mSaleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNoSale = mNoSale;
    this.mSale = mSale;
    this.mSaleInfo = mSaleInfo;
  }

  public abstract void setItemPrice(@Nullable MemberType itemPrice);
}
