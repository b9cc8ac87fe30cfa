/*
 * Gives typed access to the item_bottom_sheet layout, which holds a single untyped item variable.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_bottom_sheet.
 * The overloads without a component take it from DataBindingUtil.getDefaultComponent(). The bind
 * overloads wrap a view that is already inflated, and a concrete subclass provides setItem.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

/**
 * Binding for item_bottom_sheet with the variable item. The subclass constructor supplies the views.
 */
public abstract class ItemBottomSheetBinding extends ViewDataBinding {
  @Bindable
  protected Object mItem;

  protected ItemBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass watches. The subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // supplies layout parameters for the new view.
    return ViewDataBinding.<ItemBottomSheetBinding>inflateInternal(inflater, R.layout.item_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and its root layout parameters are
    // not resolved against a container.
    return ViewDataBinding.<ItemBottomSheetBinding>inflateInternal(inflater, R.layout.item_bottom_sheet, null, false, component);
  }

  public static ItemBottomSheetBinding bind(@NonNull View view) {
    // Delegates to the overload that takes a component, passing the app-wide default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of item_bottom_sheet.
    return (ItemBottomSheetBinding)bind(component, view, R.layout.item_bottom_sheet);
  }
}
