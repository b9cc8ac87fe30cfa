/*
 * Abstract binding for the view_cetelem_calc_error layout, which declares no variables, so it only
 * carries the entry points. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts inflate
 * R.layout.view_cetelem_calc_error through ViewDataBinding.inflateInternal or bind an existing
 * root of that layout.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

/**
 * Binding for view_cetelem_calc_error. The subclass constructor supplies the views.
 */
public abstract class ViewCetelemCalcErrorBinding extends ViewDataBinding {
  protected ViewCetelemCalcErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewCetelemCalcErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root right away or left for the
    // caller to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCetelemCalcErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCetelemCalcErrorBinding>inflateInternal(inflater, R.layout.view_cetelem_calc_error, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCetelemCalcErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCetelemCalcErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters from a container until the
    // caller adds it.
    return ViewDataBinding.<ViewCetelemCalcErrorBinding>inflateInternal(inflater, R.layout.view_cetelem_calc_error, null, false, component);
  }

  public static ViewCetelemCalcErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCetelemCalcErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of view_cetelem_calc_error.
    return (ViewCetelemCalcErrorBinding)bind(component, view, R.layout.view_cetelem_calc_error);
  }
}
