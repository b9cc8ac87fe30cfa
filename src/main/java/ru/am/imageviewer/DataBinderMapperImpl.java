/*
 * Routes a layout resource id to the binding class for the image viewer module's four layouts. A
 * layout id is first turned into a local index from 1 to 4 through INTERNAL_LAYOUT_ID_LOOKUP. The
 * view's tag must then read layout/<name>_0, or the lookup throws. getLayoutId goes the other way,
 * from tag string to layout id, and convertBrIdToString names the three variable ids used here.
 * collectDependencies returns three further mappers: one from the base adapters library and two
 * from other modules.
 */
package ru.am.imageviewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.am.imageviewer.databinding.ItemOwnerPhoneBindingImpl;
import ru.am.imageviewer.databinding.AmruActivityGalleryBindingImpl;
import ru.am.imageviewer.databinding.FragmentOwnerPhonesBottomSheetBindingImpl;
import ru.am.imageviewer.databinding.ViewAdvertInfoBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder reads 0 as a layout this mapper does not know.
   */
  private static final int LAYOUT_AMRUACTIVITYGALLERY = 1;

  private static final int LAYOUT_FRAGMENTOWNERPHONESBOTTOMSHEET = 2;

  private static final int LAYOUT_VIEWADVERTINFO = 3;

  private static final int LAYOUT_ITEMOWNERPHONE = 4;

  /**
   * Capacity 4 matches the four layouts. The order of the puts does not matter.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.am.imageviewer.R.layout.item_owner_phone, LAYOUT_ITEMOWNERPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.am.imageviewer.R.layout.amru_activity_gallery, LAYOUT_AMRUACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.am.imageviewer.R.layout.fragment_owner_phones_bottom_sheet, LAYOUT_FRAGMENTOWNERPHONESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.am.imageviewer.R.layout.view_advert_info, LAYOUT_VIEWADVERTINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is not in the table, so it gets 0, fails the > 0
    // test and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout id with an untagged view fails here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMOWNERPHONE: {
          // Only the _0 tag is accepted for each layout, compared by string equality.
          if ("layout/item_owner_phone_0".equals(tag)) {
            return new ItemOwnerPhoneBindingImpl(component, view);
          }
          // A tagged view from a different layout reaches this branch. The message includes the
          // tag that was seen.
          throw new IllegalArgumentException("The tag for item_owner_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_AMRUACTIVITYGALLERY: {
          if ("layout/amru_activity_gallery_0".equals(tag)) {
            return new AmruActivityGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amru_activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOWNERPHONESBOTTOMSHEET: {
          if ("layout/fragment_owner_phones_bottom_sheet_0".equals(tag)) {
            return new FragmentOwnerPhonesBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_owner_phones_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADVERTINFO: {
          if ("layout/view_advert_info_0".equals(tag)) {
            return new ViewAdvertInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_advert_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout is built from a view array here, so even a known id with a tagged first view ends
    // in null. The only early failure is a missing tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 means unknown, the same value a missed SparseIntArray lookup gives.
      return 0;
    }
    // Example: the tag layout/view_advert_info_0 maps to R.layout.view_advert_info, while an
    // unmapped tag gives null and then 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than _all, item or model.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.am.kutils.DataBinderMapperImpl());
    result.add(new ru.am.navigation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first use, so these maps are built on the first
   * lookup, not when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.model, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match exactly the tags tested in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/item_owner_phone_0", ru.am.imageviewer.R.layout.item_owner_phone);
      sKeys.put("layout/amru_activity_gallery_0", ru.am.imageviewer.R.layout.amru_activity_gallery);
      sKeys.put("layout/fragment_owner_phones_bottom_sheet_0", ru.am.imageviewer.R.layout.fragment_owner_phones_bottom_sheet);
      sKeys.put("layout/view_advert_info_0", ru.am.imageviewer.R.layout.view_advert_info);
    }
  }
}
