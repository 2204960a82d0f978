/*
 * Maps this module's layout resources to the binding classes that the AndroidX data binding
 * runtime creates for them. A static table turns a resource layout id into a small local code, and
 * getDataBinder switches on that code, checking the root view's tag before it builds the matching
 * binding. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString turns a binding variable id into its name. collectDependencies lists the
 * mappers of other packages, so layouts not registered here can still be resolved. Every lookup
 * table is filled in a static initializer, so it is complete before any method can read it.
 */
package com.tordatix.coin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.coin.databinding.ActBuyBindingImpl;
import com.tordatix.coin.databinding.ActMainBindingImpl;
import com.tordatix.coin.databinding.DialogBuyBindingImpl;
import com.tordatix.coin.databinding.DialogBuyMustBindingImpl;
import com.tordatix.coin.databinding.DialogPermissionBindingImpl;
import com.tordatix.coin.databinding.FgHomeBindingImpl;
import com.tordatix.coin.databinding.FgMeBindingImpl;
import com.tordatix.coin.databinding.FgTempBindingImpl;
import com.tordatix.coin.databinding.FgTempDetailBindingImpl;
import com.tordatix.coin.databinding.FgTranslateBindingImpl;
import com.tordatix.coin.databinding.ItemBannerImgMarkBindingImpl;
import com.tordatix.coin.databinding.ItemPriceBindingImpl;
import com.tordatix.coin.databinding.ItemTempDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes for the layouts. Their actual values do not matter as long as each is positive and
   * distinct, because getDataBinder treats a lookup result of 0 as a layout that is not registered
   * here.
   */
  public static final int LAYOUT_ACTBUY = 1;

  public static final int LAYOUT_ACTMAIN = 2;

  public static final int LAYOUT_DIALOGBUY = 4;

  public static final int LAYOUT_DIALOGBUYMUST = 5;

  public static final int LAYOUT_DIALOGPERMISSION = 6;

  public static final int LAYOUT_FGHOME = 7;

  public static final int LAYOUT_FGME = 8;

  public static final int LAYOUT_FGTEMP = 9;

  public static final int LAYOUT_FGTEMPDETAIL = 10;

  public static final int LAYOUT_FGTRANSLATE = 11;

  public static final int LAYOUT_ITEMBANNERIMGMARK = 12;

  public static final int LAYOUT_ITEMPRICE = 13;

  public static final int LAYOUT_ITEMTEMPDETAIL = 14;

  /**
   * Sized for the thirteen layouts registered below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each resource id maps to exactly one local code. A layout left out of this table is never
    // bound by this mapper, even if the switch in getDataBinder has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_buy, LAYOUT_ACTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy, LAYOUT_DIALOGBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buy_must, LAYOUT_DIALOGBUYMUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_home, LAYOUT_FGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_me, LAYOUT_FGME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_temp, LAYOUT_FGTEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_temp_detail, LAYOUT_FGTEMPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_translate, LAYOUT_FGTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_img_mark, LAYOUT_ITEMBANNERIMGMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price, LAYOUT_ITEMPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_temp_detail, LAYOUT_ITEMTEMPDETAIL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the mappers added below: the modules that have layouts of their own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // A new list and new mapper instances are built on every call. Each mapper added here resolves
    // layouts from its own package.
    result.add(new com.belrorix.common.DataBinderMapperImpl());
    result.add(new com.belrorix.login.DataBinderMapperImpl());
    result.add(new com.tordatix.ui_view.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id that was never put. For example, a layout owned by a
    // dependency module yields 0, skips the switch and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag counts as an error, not a miss. It
      // therefore throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTBUY: {
          // Only the tag ending in '_0' is accepted. Any other tag for this layout, such as
          // 'layout/act_buy_1', reaches the throw below. The other cases follow the same pattern.
          if("layout/act_buy_0".equals(tag)) {
            return new ActBuyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUY: {
          if("layout/dialog_buy_0".equals(tag)) {
            return new DialogBuyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYMUST: {
          if("layout/dialog_buy_must_0".equals(tag)) {
            return new DialogBuyMustBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buy_must is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FGHOME: {
          if("layout/fg_home_0".equals(tag)) {
            return new FgHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fg_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FGME: {
          if("layout/fg_me_0".equals(tag)) {
            return new FgMeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fg_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTEMP: {
          if("layout/fg_temp_0".equals(tag)) {
            return new FgTempBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fg_temp is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTEMPDETAIL: {
          if("layout/fg_temp_detail_0".equals(tag)) {
            return new FgTempDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fg_temp_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTRANSLATE: {
          if("layout/fg_translate_0".equals(tag)) {
            return new FgTranslateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fg_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERIMGMARK: {
          if("layout/item_banner_img_mark_0".equals(tag)) {
            return new ItemBannerImgMarkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_img_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRICE: {
          if("layout/item_price_0".equals(tag)) {
            return new ItemPriceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPDETAIL: {
          if("layout/item_temp_detail_0".equals(tag)) {
            return new ItemTempDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_temp_detail is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP reach this line. Every registered
    // code has a case that either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case here builds a binding from several root views. A registered id whose first view has
    // a tag therefore still ends in null, and only a missing tag throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unregistered tag give 0. For example, 'layout/fg_me_0' gives
    // R.layout.fg_me, while 'layout/fg_me_1' gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids unboxing a missing entry, which would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 through 18, so an unknown id yields null
    // rather than an exception. For example, 15 gives 'title'.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names of the binding variable ids, indexed by id, with id 0 named '_all'.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 19 matches the ids 0 through 18 put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "TempDTO");
      sKeys.put(2, "chatVM");
      sKeys.put(3, "descColor");
      sKeys.put(4, "detail");
      sKeys.put(5, "feedDto");
      sKeys.put(6, "goneImage");
      sKeys.put(7, "goneRight");
      sKeys.put(8, "icon");
      sKeys.put(9, "icon_next");
      sKeys.put(10, "isGone");
      sKeys.put(11, "item");
      sKeys.put(12, "itemPrice");
      sKeys.put(13, "lineColor");
      sKeys.put(14, "ryPriceVM");
      sKeys.put(15, "title");
      sKeys.put(16, "titleColor");
      sKeys.put(17, "userVM");
      sKeys.put(18, "viewModel");
    }
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder: each tag accepted there maps back to its
   * resource layout id here. A layout added or renamed must be changed in both places.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 13 matches the tags put below, one for each entry in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/act_buy_0", R.layout.act_buy);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/dialog_buy_0", R.layout.dialog_buy);
      sKeys.put("layout/dialog_buy_must_0", R.layout.dialog_buy_must);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/fg_home_0", R.layout.fg_home);
      sKeys.put("layout/fg_me_0", R.layout.fg_me);
      sKeys.put("layout/fg_temp_0", R.layout.fg_temp);
      sKeys.put("layout/fg_temp_detail_0", R.layout.fg_temp_detail);
      sKeys.put("layout/fg_translate_0", R.layout.fg_translate);
      sKeys.put("layout/item_banner_img_mark_0", R.layout.item_banner_img_mark);
      sKeys.put("layout/item_price_0", R.layout.item_price);
      sKeys.put("layout/item_temp_detail_0", R.layout.item_temp_detail);
    }
  }
}
