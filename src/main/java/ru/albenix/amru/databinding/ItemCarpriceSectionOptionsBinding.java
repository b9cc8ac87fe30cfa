/*
 * Declares the binding contract for item_carprice_section_options: two TextViews, tvOption and
 * tvOptionsCount, handed in by the subclass, and two variables, a
 * TreeViewAdapter.OnItemClickListener and an OptionSectionItem. The subclass implements both
 * setters, and the getters only read the fields those setters write. The static inflate and bind
 * factories pass the layout id to the binding library to obtain the concrete subclass, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.fragments.carprice.OptionSectionItem;
import ru.albenix.amru.ui.fragments.carprice.TreeViewAdapter;

/**
 * Binding for item_carprice_section_options with 2 views found by id and the variables clickListener, item. The subclass constructor supplies the views.
 */
public abstract class ItemCarpriceSectionOptionsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found for this id.
   */
  @NonNull
  public final TextView tvOption;

  /**
   * Set by the constructor alongside tvOption, and never null once built.
   */
  @NonNull
  public final TextView tvOptionsCount;

  @Bindable
  protected TreeViewAdapter.OnItemClickListener mClickListener;

  @Bindable
  protected OptionSectionItem mItem;

  /**
   * The two TextViews must be passed in layout order: tvOption first, then tvOptionsCount.
   */
  protected ItemCarpriceSectionOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvOption, TextView tvOptionsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOption = tvOption;
    this.tvOptionsCount = tvOptionsCount;
  }

  /**
   * The implementation stores the listener in mClickListener and schedules a rebind.
   */
  public abstract void setClickListener(@Nullable TreeViewAdapter.OnItemClickListener clickListener);

  @Nullable
  public TreeViewAdapter.OnItemClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * The implementation stores the item in mItem and schedules a rebind.
   */
  public abstract void setItem(@Nullable OptionSectionItem item);

  @Nullable
  public OptionSectionItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCarpriceSectionOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarpriceSectionOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the view is not added to it.
    return ViewDataBinding.<ItemCarpriceSectionOptionsBinding>inflateInternal(inflater, R.layout.item_carprice_section_options, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarpriceSectionOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarpriceSectionOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view comes back detached.
    return ViewDataBinding.<ItemCarpriceSectionOptionsBinding>inflateInternal(inflater, R.layout.item_carprice_section_options, null, false, component);
  }

  public static ItemCarpriceSectionOptionsBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarpriceSectionOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of item_carprice_section_options.
    return (ItemCarpriceSectionOptionsBinding)bind(component, view, R.layout.item_carprice_section_options);
  }
}
