/*
 * Data-binding mapper for a module that declares no bound layouts of its own: both layout lookup
 * tables are empty, so getDataBinder only returns null and getLayoutId returns 0 for any tag.
 * collectDependencies lists the mappers of seven other libraries, and convertBrIdToString maps
 * numeric binding-variable ids to their names through a fixed table.
 */
package com.selmetec.youla;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never filled, so get() returns 0 for every layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A lookup result of 0 means the layout is not this module's; with the empty table the tag
    // check below is never reached and null is returned.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check; unboxing a missing key directly would
    // throw NullPointerException, so unknown tags map to 0 like a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 59, so an unknown id yields null rather
    // than a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.am.components.DataBinderMapperImpl());
    result.add(new ru.am.gallery.DataBinderMapperImpl());
    result.add(new ru.am.imageviewer.DataBinderMapperImpl());
    result.add(new ru.am.kutils.DataBinderMapperImpl());
    result.add(new ru.am.navigation.DataBinderMapperImpl());
    result.add(new ru.albenix.amru.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 59 are dense and sorted; for example id 0 maps to "_all" and id 11 to "click".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(60);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "addProgressVisible");
      sKeys.put(2, "advert");
      sKeys.put(3, "advertCount");
      sKeys.put(4, "advertInfoClick");
      sKeys.put(5, "args");
      sKeys.put(6, "arrowRightDrawableVar");
      sKeys.put(7, "arrowVisible");
      sKeys.put(8, "certificate");
      sKeys.put(9, "checked");
      sKeys.put(10, "circleDrawableVar");
      sKeys.put(11, "click");
      sKeys.put(12, "clickListener");
      sKeys.put(13, "closeClick");
      sKeys.put(14, "columnWidth");
      sKeys.put(15, "comparator");
      sKeys.put(16, "comparisonClick");
      sKeys.put(17, "complaint");
      sKeys.put(18, "context");
      sKeys.put(19, "counterText");
      sKeys.put(20, "counterVisible");
      sKeys.put(21, "creditItem");
      sKeys.put(22, "currentMileageText");
      sKeys.put(23, "data");
      sKeys.put(24, "expanded");
      sKeys.put(25, "favoriteClick");
      sKeys.put(26, "favoriteEnabled");
      sKeys.put(27, "favorites");
      sKeys.put(28, "fieldName");
      sKeys.put(29, "fieldVal");
      sKeys.put(30, "full");
      sKeys.put(31, "inFavorites");
      sKeys.put(32, "isAgeMoreThan22");
      sKeys.put(33, "isVisible");
      sKeys.put(34, "isWhite");
      sKeys.put(35, "isXpMoreThan3");
      sKeys.put(36, "item");
      sKeys.put(37, "layoutId");
      sKeys.put(38, "legendText");
      sKeys.put(39, "loading");
      sKeys.put(40, "mileageMax");
      sKeys.put(41, "mileageProgress");
      sKeys.put(42, "model");
      sKeys.put(43, "notes");
      sKeys.put(44, "on3dClickListener");
      sKeys.put(45, "onClick");
      sKeys.put(46, "photoHeight");
      sKeys.put(47, "photoWidth");
      sKeys.put(48, "position");
      sKeys.put(49, "progressState");
      sKeys.put(50, "published");
      sKeys.put(51, "result");
      sKeys.put(52, "salePoint");
      sKeys.put(53, "sent");
      sKeys.put(54, "statCategory");
      sKeys.put(55, "state");
      sKeys.put(56, "textSize");
      sKeys.put(57, "value");
      sKeys.put(58, "viewed");
      sKeys.put(59, "widget3d");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId returns 0 for every non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
