/*
 * Inflate and bind entry points for the car cost info layout, whose only view with an id is a
 * WebView exposed as wvContent. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which call inflateInternal or bind with
 * R.layout.fragment_car_cost_info.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

/**
 * Binding for fragment_car_cost_info with 1 view found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentCarCostInfoBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the field is final, so the same WebView is kept for the
   * binding's whole life.
   */
  @NonNull
  public final WebView wvContent;

  protected FragmentCarCostInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvContent = wvContent;
  }

  @NonNull
  public static FragmentCarCostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarCostInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; whenever root is non-null, it
    // supplies the layout params.
    return ViewDataBinding.<FragmentCarCostInfoBinding>inflateInternal(inflater, R.layout.fragment_car_cost_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarCostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarCostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id with no parent, so the result is detached.
    return ViewDataBinding.<FragmentCarCostInfoBinding>inflateInternal(inflater, R.layout.fragment_car_cost_info, null, false, component);
  }

  public static FragmentCarCostInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarCostInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_car_cost_info.
    return (FragmentCarCostInfoBinding)bind(component, view, R.layout.fragment_car_cost_info);
  }
}
