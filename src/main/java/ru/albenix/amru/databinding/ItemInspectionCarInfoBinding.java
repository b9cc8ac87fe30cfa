/*
 * Abstract binding for the item_inspection_car_info layout that keeps the InspectionCarInfoItem to
 * show and leaves setItem to subclasses. Its static inflate and bind methods either inflate that
 * layout or wrap an existing view, and each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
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
import ru.albenix.amru.ui.fragments.carprice.InspectionCarInfoItem;

public abstract class ItemInspectionCarInfoBinding extends ViewDataBinding {
  /**
   * Holds the value last passed to setItem in ItemInspectionCarInfoBindingImpl; getItem returns it
   * as stored, and it is null until the first call.
   */
  @Bindable
  protected InspectionCarInfoItem mItem;

  protected ItemInspectionCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable InspectionCarInfoItem item);

  @Nullable
  public InspectionCarInfoItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemInspectionCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInspectionCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInspectionCarInfoBinding>inflateInternal(inflater, R.layout.item_inspection_car_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInspectionCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot, so the inflated view is not attached anywhere
   * and the caller must add it.
   */
  @NonNull
  @Deprecated
  public static ItemInspectionCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInspectionCarInfoBinding>inflateInternal(inflater, R.layout.item_inspection_car_info, null, false, component);
  }

  public static ItemInspectionCarInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInspectionCarInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInspectionCarInfoBinding)bind(component, view, R.layout.item_inspection_car_info);
  }
}
