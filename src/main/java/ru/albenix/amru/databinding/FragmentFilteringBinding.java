/*
 * Gives typed access to the one view with an id in the fragment_filtering layout, a RecyclerView,
 * and builds instances either by inflating that layout or by wrapping a view already inflated from
 * it. Every factory method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_filtering, and the layout id there decides which concrete subclass is created.
 * The overloads without a component argument only fill in DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.albenix.amru.R;

public abstract class FragmentFilteringBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAll;

  /**
   * _localFieldCount is the number of observed local fields the binding tracks; the subclass
   * passes 0.
   */
  protected FragmentFilteringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAll = rvAll;
  }

  @NonNull
  public static FragmentFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, or
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentFilteringBinding>inflateInternal(inflater, R.layout.fragment_filtering, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and gets no layout params from
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilteringBinding>inflateInternal(inflater, R.layout.fragment_filtering, null, false, component);
  }

  @NonNull
  public static FragmentFilteringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilteringBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built around the view, so the view must be the root
    // of an inflated fragment_filtering.
    return (FragmentFilteringBinding)bind(component, view, R.layout.fragment_filtering);
  }
}
