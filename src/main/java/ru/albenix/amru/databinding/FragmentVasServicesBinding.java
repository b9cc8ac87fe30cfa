/*
 * Holds the single named view of the fragment_vas_services layout, the LinearLayout llVasList, set
 * once by the protected constructor. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view that was
 * already inflated from it. Each falls back to DataBindingUtil's default component when none is
 * given.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

/**
 * Abstract: a subclass maps the inflated views and passes llVasList to the constructor.
 */
public abstract class FragmentVasServicesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVasList;

  protected FragmentVasServicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llVasList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVasList = llVasList;
  }

  @NonNull
  public static FragmentVasServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the (inflater, component) overload, which uses a null root and attachToRoot false,
    // so the caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVasServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVasServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVasServicesBinding>inflateInternal(inflater, R.layout.fragment_vas_services, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVasServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVasServicesBinding>inflateInternal(inflater, R.layout.fragment_vas_services, null, false, component);
  }

  public static FragmentVasServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVasServicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument ViewDataBinding.bind does the work, and the cast narrows its
    // result to this type.
    return (FragmentVasServicesBinding)bind(component, view, R.layout.fragment_vas_services);
  }
}
