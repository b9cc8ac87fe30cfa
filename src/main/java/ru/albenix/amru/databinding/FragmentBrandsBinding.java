/*
 * Entry points that create or attach the binding of the brands layout, which exposes no views or
 * variables of its own. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_brands. The overloads without a component fill in DataBindingUtil's default
 * one. bind checks a view that is already inflated against the same layout id.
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
 * Binding for fragment_brands. The subclass constructor supplies the views.
 */
public abstract class FragmentBrandsBinding extends ViewDataBinding {
  /**
   * The local field count comes from the concrete subclass, which decides how many observables it
   * tracks.
   */
  protected FragmentBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandsBinding>inflateInternal(inflater, R.layout.fragment_brands, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and the layout's
    // root layout params are not applied.
    return ViewDataBinding.<FragmentBrandsBinding>inflateInternal(inflater, R.layout.fragment_brands, null, false, component);
  }

  public static FragmentBrandsBinding bind(@NonNull View view) {
    // Routes through the deprecated overload below with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_brands.
    return (FragmentBrandsBinding)bind(component, view, R.layout.fragment_brands);
  }
}
