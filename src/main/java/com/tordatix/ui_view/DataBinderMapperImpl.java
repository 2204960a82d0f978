/*
 * Maps two layouts to their binding classes and back. getDataBinder turns a public layout id into
 * a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the
 * matching implementation. getLayoutId turns a tag into a layout id, and convertBrIdToString turns
 * a variable id into a name. A layout this mapper doesn't know gives null or 0, never an
 * exception.
 */
package com.tordatix.ui_view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.ui_view.databinding.ViewSettingItemBindingImpl;
import com.tordatix.ui_view.databinding.ViewSettingSwitchBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's layouts (view_setting_item, view_setting_switch) and their view tags to their
 * binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean a layout that isn't mapped here.
   */
  public static final int LAYOUT_VIEWSETTINGITEM = 1;

  public static final int LAYOUT_VIEWSETTINGSWITCH = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_item, LAYOUT_VIEWSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_switch, LAYOUT_VIEWSETTINGSWITCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.view_setting_switch maps to 2. Any other layout id gives 0 and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag can't be matched to a variant, so this is treated as
      // an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWSETTINGITEM: {
          // Only this exact tag is accepted, and any other tag throws below instead of returning
          // null.
          if("layout/view_setting_item_0".equals(tag)) {
            return new ViewSettingItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGSWITCH: {
          if("layout/view_setting_switch_0".equals(tag)) {
            return new ViewSettingSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_switch is invalid. Received: " + tag);
        }
      }
    }
    // Returns null when the layout isn't one of the two mapped here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Neither layout is built from several root views, so this array form always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same result as an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that isn't in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The binding variable ids this module uses, numbered as in the app's one BR.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 11 equals the number of entries below. Id 0, _all, is the data-binding id
     * that stands for every variable at once.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(15, "title");
      sKeys.put(16, "titleColor");
      sKeys.put(19, "backgroundColor");
      sKeys.put(20, "backgroundVisible");
      sKeys.put(21, "endIconRes");
      sKeys.put(22, "endIconVisible");
      sKeys.put(23, "iconRes");
      sKeys.put(24, "iconVisible");
      sKeys.put(25, "text");
      sKeys.put(26, "textColor");
    }
  }

  /**
   * The reverse of the layout lookup: exact tag strings to public layout ids, for getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/view_setting_item_0", R.layout.view_setting_item);
      sKeys.put("layout/view_setting_switch_0", R.layout.view_setting_switch);
    }
  }
}
