/*
 * Public face of the amru_fragment_filtering binding. It exposes the RecyclerView rvAll and offers
 * inflate and bind factories, each of which ends in ViewDataBinding.inflateInternal or bind with
 * this layout id. The overloads without a component use DataBindingUtil's default component, and
 * the overloads that take one are deprecated.
 */
package ru.am.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.am.components.R;

/**
 * Binding for amru_fragment_filtering with 1 view found by id. The subclass constructor supplies the views.
 */
public abstract class AmruFragmentFilteringBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAll;

  /**
   * _localFieldCount goes on to ViewDataBinding; the subclass passes 0 because this layout
   * observes no fields.
   */
  protected AmruFragmentFilteringBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAll = rvAll;
  }

  @NonNull
  public static AmruFragmentFilteringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmruFragmentFilteringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmruFragmentFilteringBinding>inflateInternal(inflater, R.layout.amru_fragment_filtering, root, attachToRoot, component);
  }

  @NonNull
  public static AmruFragmentFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmruFragmentFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached and gets no layout params from a
    // container.
    return ViewDataBinding.<AmruFragmentFilteringBinding>inflateInternal(inflater, R.layout.amru_fragment_filtering, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static AmruFragmentFilteringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmruFragmentFilteringBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of amru_fragment_filtering.
    return (AmruFragmentFilteringBinding)bind(component, view, R.layout.amru_fragment_filtering);
  }
}
