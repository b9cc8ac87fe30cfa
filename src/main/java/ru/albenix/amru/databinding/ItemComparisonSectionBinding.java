/*
 * Gives the item_comparison_section layout a binding type holding its state icon view and two
 * variables, an untyped item and a click listener. The inflate overloads inflate the layout by id
 * through inflateInternal, and the bind overloads wrap a view that is already inflated. The
 * getters read the fields that the subclass setters fill.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

/**
 * Binding for item_comparison_section with 1 view found by id and the variables item, onClick. The subclass constructor supplies the views.
 */
public abstract class ItemComparisonSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStateIcon;

  @Bindable
  protected Object mItem;

  /**
   * Null until setOnClick runs, so getOnClick may return null.
   */
  @Bindable
  protected OnClickListener mOnClick;

  protected ItemComparisonSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStateIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStateIcon = ivStateIcon;
  }

  /**
   * Abstract: the subclass stores the value and marks the binding dirty.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  public abstract void setOnClick(@Nullable OnClickListener onClick);

  @Nullable
  public OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemComparisonSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComparisonSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemComparisonSectionBinding>inflateInternal(inflater, R.layout.item_comparison_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComparisonSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComparisonSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the view comes back unattached.
    return ViewDataBinding.<ItemComparisonSectionBinding>inflateInternal(inflater, R.layout.item_comparison_section, null, false, component);
  }

  public static ItemComparisonSectionBinding bind(@NonNull View view) {
    // Uses the default component, like the single-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComparisonSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of item_comparison_section.
    return (ItemComparisonSectionBinding)bind(component, view, R.layout.item_comparison_section);
  }
}
