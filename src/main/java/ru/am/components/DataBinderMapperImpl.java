/*
 * Resolves binding objects for this module's four layouts. A layout resource id is turned into a
 * small local case number, the root view's tag is checked against the expected layout tag, and the
 * matching BindingImpl is built. getLayoutId maps a tag string back to its layout id, and
 * convertBrIdToString names BR ids. collectDependencies lists two further mappers for the library
 * to consult as well.
 */
package ru.am.components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.am.components.databinding.AmruItemValueChoiceBindingImpl;
import ru.am.components.databinding.AmruFragmentFilteringBindingImpl;
import ru.am.components.databinding.AmruFragmentMultiChoiceBindingImpl;
import ru.am.components.databinding.AmruItemValueMutliChoiceBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * that the layout does not belong to this module.
   */
  private static final int LAYOUT_AMRUFRAGMENTFILTERING = 1;

  private static final int LAYOUT_AMRUFRAGMENTMULTICHOICE = 2;

  private static final int LAYOUT_AMRUITEMVALUEMUTLICHOICE = 3;

  private static final int LAYOUT_AMRUITEMVALUECHOICE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.am.components.R.layout.amru_item_value_choice, LAYOUT_AMRUITEMVALUECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.am.components.R.layout.amru_fragment_filtering, LAYOUT_AMRUFRAGMENTFILTERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.am.components.R.layout.amru_fragment_multi_choice, LAYOUT_AMRUFRAGMENTMULTICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.am.components.R.layout.amru_item_value_mutli_choice, LAYOUT_AMRUITEMVALUEMUTLICHOICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is missing from the table, so get yields 0, the
    // branch is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to its layout, so this fails with an exception and
      // does not return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AMRUITEMVALUECHOICE: {
          // The _0 tag is the only variant registered in InnerLayoutIdLookup; any other tag value
          // for this layout throws and does not fall through.
          if ("layout/amru_item_value_choice_0".equals(tag)) {
            return new AmruItemValueChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amru_item_value_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_AMRUFRAGMENTFILTERING: {
          if ("layout/amru_fragment_filtering_0".equals(tag)) {
            return new AmruFragmentFilteringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amru_fragment_filtering is invalid. Received: " + tag);
        }
        case  LAYOUT_AMRUFRAGMENTMULTICHOICE: {
          if ("layout/amru_fragment_multi_choice_0".equals(tag)) {
            return new AmruFragmentMultiChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amru_fragment_multi_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_AMRUITEMVALUEMUTLICHOICE: {
          if ("layout/amru_item_value_mutli_choice_0".equals(tag)) {
            return new AmruItemValueMutliChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amru_item_value_mutli_choice is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For this module's layouts the first view must still carry a tag, but no binding is built
    // from several roots here, so the call ends in null either way.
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded, so an unknown tag gives 0 and not a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than the three listed in InnerBrLookup give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.am.kutils.DataBinderMapperImpl());
    return result;
  }

  /**
   * These holder classes fill their maps only on their first use, when getLayoutId or
   * convertBrIdToString first touches them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.checked, "checked");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings that getDataBinder compares against, so a new layout
     * needs entries here, in INTERNAL_LAYOUT_ID_LOOKUP and in the switch.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/amru_item_value_choice_0", ru.am.components.R.layout.amru_item_value_choice);
      sKeys.put("layout/amru_fragment_filtering_0", ru.am.components.R.layout.amru_fragment_filtering);
      sKeys.put("layout/amru_fragment_multi_choice_0", ru.am.components.R.layout.amru_fragment_multi_choice);
      sKeys.put("layout/amru_item_value_mutli_choice_0", ru.am.components.R.layout.amru_item_value_mutli_choice);
    }
  }
}
