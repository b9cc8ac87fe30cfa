/*
 * Gives typed access to the item_car_info_param layout, which carries two nullable String
 * variables, fieldName and fieldVal. Every inflate overload passes R.layout.item_car_info_param to
 * ViewDataBinding.inflateInternal, filling in the default component when none is given. The bind
 * overloads wrap a view inflated earlier from that layout. The subclass supplies both setters and
 * the text views.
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
 * Binding for item_car_info_param with the variables fieldName, fieldVal. The subclass constructor supplies the views.
 */
public abstract class ItemCarInfoParamBinding extends ViewDataBinding {
  /**
   * The label string, which getFieldName returns. It stays null until setFieldName is called.
   */
  @Bindable
  protected String mFieldName;

  /**
   * The value string shown beside the label. It is set only through setFieldVal.
   */
  @Bindable
  protected String mFieldVal;

  protected ItemCarInfoParamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes 0, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation stores the name, sets its dirty bit and requests a rebind.
   */
  public abstract void setFieldName(@Nullable String fieldName);

  @Nullable
  public String getFieldName() {
    return mFieldName;
  }

  /**
   * The same contract as setFieldName, with the value's own dirty bit.
   */
  public abstract void setFieldVal(@Nullable String fieldVal);

  @Nullable
  public String getFieldVal() {
    return mFieldVal;
  }

  @NonNull
  public static ItemCarInfoParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the component from DataBindingUtil, which is null unless a default was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarInfoParamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root receives the view only when attachToRoot is true. Otherwise it only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCarInfoParamBinding>inflateInternal(inflater, R.layout.item_car_info_param, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarInfoParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarInfoParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no container layout parameters.
    return ViewDataBinding.<ItemCarInfoParamBinding>inflateInternal(inflater, R.layout.item_car_info_param, null, false, component);
  }

  public static ItemCarInfoParamBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCarInfoParamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of item_car_info_param.
    return (ItemCarInfoParamBinding)bind(component, view, R.layout.item_car_info_param);
  }
}
