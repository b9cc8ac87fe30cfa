/*
 * Gives typed access to the two views with ids in the fragment_multi_choice layout, a RecyclerView
 * and a TextView, and builds instances by inflating that layout or by wrapping a view already
 * inflated from it. Every factory passes R.layout.fragment_multi_choice to ViewDataBinding, which
 * creates the concrete subclass. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.albenix.amru.R;

public abstract class FragmentMultiChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final TextView tvClean;

  /**
   * Parameters follow field-name order; both views are stored in final fields and never replaced.
   */
  protected FragmentMultiChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAll, TextView tvClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAll = rvAll;
    this.tvClean = tvClean;
  }

  @NonNull
  public static FragmentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMultiChoiceBinding>inflateInternal(inflater, R.layout.fragment_multi_choice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parent-less overload, so the result is not attached and gets no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMultiChoiceBinding>inflateInternal(inflater, R.layout.fragment_multi_choice, null, false, component);
  }

  @NonNull
  public static FragmentMultiChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultiChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built around view, so view must be the root of an
    // inflated fragment_multi_choice.
    return (FragmentMultiChoiceBinding)bind(component, view, R.layout.fragment_multi_choice);
  }
}
