/*
 * Public face of the amru_fragment_multi_choice binding. It exposes the list rvAll and the
 * TextView tvClean and offers inflate and bind factories, each of which reaches inflateInternal or
 * bind with this layout id. The overloads without a component fall back to DataBindingUtil's
 * default component, and those that take a component are deprecated.
 */
package ru.am.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.am.components.R;

/**
 * Binding for amru_fragment_multi_choice with 2 views found by id. The subclass constructor supplies the views.
 */
public abstract class AmruFragmentMultiChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final TextView tvClean;

  /**
   * Both views are resolved by the subclass before this constructor runs and stay fixed for the
   * life of the binding.
   */
  protected AmruFragmentMultiChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAll, TextView tvClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAll = rvAll;
    this.tvClean = tvClean;
  }

  @NonNull
  public static AmruFragmentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmruFragmentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AmruFragmentMultiChoiceBinding>inflateInternal(inflater, R.layout.amru_fragment_multi_choice, root, attachToRoot, component);
  }

  @NonNull
  public static AmruFragmentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmruFragmentMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and gets no layout params from a container.
    return ViewDataBinding.<AmruFragmentMultiChoiceBinding>inflateInternal(inflater, R.layout.amru_fragment_multi_choice, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static AmruFragmentMultiChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmruFragmentMultiChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of amru_fragment_multi_choice.
    return (AmruFragmentMultiChoiceBinding)bind(component, view, R.layout.amru_fragment_multi_choice);
  }
}
