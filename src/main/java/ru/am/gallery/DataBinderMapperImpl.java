/*
 * Maps data-binding layout IDs and layout tags to the generated binding classes for this module's
 * two layouts. A layout resource ID is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local number 1 or 2. The view's tag is then compared with the expected tag string before the
 * matching binding is constructed. getLayoutId does the reverse lookup from tag to layout
 * resource, and collectDependencies returns the mappers of the three modules this one builds on.
 */
package ru.am.gallery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.am.gallery.databinding.BottompickerContentViewBindingImpl;
import ru.am.gallery.databinding.ItemAlbumBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottompicker_content_view, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for unknown keys, so a layout that does not belong to this
    // module falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag recorded for this layout is accepted; any other tag throws instead
          // of returning null, so a mismatched view is never bound.
          if("layout/bottompicker_content_view_0".equals(tag)) {
            return new BottompickerContentViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottompicker_content_view is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/item_album_0".equals(tag)) {
            return new ItemAlbumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here has a case for a view array, so even a matched layout gets only the tag check
    // and then null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.am.kutils.DataBinderMapperImpl());
    result.add(new ru.am.navigation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names; an id without an entry makes convertBrIdToString
   * return null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/bottompicker_content_view_0", R.layout.bottompicker_content_view);
      sKeys.put("layout/item_album_0", R.layout.item_album);
    }
  }
}
