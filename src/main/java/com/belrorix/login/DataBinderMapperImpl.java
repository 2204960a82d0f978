/*
 * Turns a layout resource id plus its root view's tag into the matching binding, and maps tags and
 * binding variable ids back to layout ids and names. getDataBinder first converts the resource id
 * to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root tag against the
 * one tag string each layout accepts before constructing the binding. The lookups are filled once
 * in static initialisers and only read afterwards.
 */
package com.belrorix.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrorix.login.databinding.ActAccountBindingImpl;
import com.belrorix.login.databinding.ActLoginBindingImpl;
import com.belrorix.login.databinding.ActLoginInnerBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's layouts (act_account, act_login, act_login_inner) and their view tags to
 * their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTACCOUNT = 1;

  public static final int LAYOUT_ACTLOGIN = 2;

  public static final int LAYOUT_ACTLOGININNER = 3;

  /**
   * Keys are R.layout ids and values the local constants; SparseIntArray.get gives 0 for an absent
   * key, which the > 0 check in getDataBinder treats as unknown, returning null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_account, LAYOUT_ACTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login_inner, LAYOUT_ACTLOGININNER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view inflated without its binding tag can't be matched, so this fails rather than return
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTACCOUNT: {
          if("layout/act_account_0".equals(tag)) {
            return new ActAccountBindingImpl(bindingComponent, view);
          }
          // A tag that isn't exactly layout/act_account_0 throws, even though the layout id
          // matched.
          throw new IllegalArgumentException("The tag for act_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGIN: {
          if("layout/act_login_0".equals(tag)) {
            return new ActLoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGININNER: {
          if("layout/act_login_inner_0".equals(tag)) {
            return new ActLoginInnerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_login_inner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Layouts bound from several root views are never handled here; null is always returned.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give null from the map and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The binding variable ids this module uses, numbered as in the app's one BR.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(18, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/act_account_0", R.layout.act_account);
      sKeys.put("layout/act_login_0", R.layout.act_login);
      sKeys.put("layout/act_login_inner_0", R.layout.act_login_inner);
    }
  }
}
