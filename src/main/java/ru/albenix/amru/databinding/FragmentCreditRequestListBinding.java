/*
 * Gives typed access to the fragment_credit_request_list layout. The static inflate methods create
 * the layout together with its binding, and bind wraps a root view that was already inflated from
 * this layout. A concrete subclass constructor fills the rvRequestsList field and owns the item
 * variable. The overloads without a component fall through to the ones that take one, passing
 * DataBindingUtil's default component. getItem reads the shared mItem field directly, while writes
 * go through the subclass's setItem so that observers are told and the views are rebound.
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
import androidx.recyclerview.widget.RecyclerView;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.fragments.cetelem.CreditRequestsFragment;

/**
 * Binding for fragment_credit_request_list with 1 view found by id and the variable item. The subclass constructor supplies the views.
 */
public abstract class FragmentCreditRequestListBinding extends ViewDataBinding {
  /**
   * The list view found by id in the layout; it is final, so it is fixed once the constructor
   * runs.
   */
  @NonNull
  public final RecyclerView rvRequestsList;

  /**
   * Backing field of the item variable, read by getItem and written by the subclass setter; it
   * stays null until a value is set.
   */
  @Bindable
  protected CreditRequestsFragment.CreditItem mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl below passes
   * 0.
   */
  protected FragmentCreditRequestListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvRequestsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRequestsList = rvRequestsList;
  }

  public abstract void setItem(@Nullable CreditRequestsFragment.CreditItem item);

  @Nullable
  public CreditRequestsFragment.CreditItem getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentCreditRequestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditRequestListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentCreditRequestListBinding>inflateInternal(inflater, R.layout.fragment_credit_request_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentCreditRequestListBinding>inflateInternal(inflater, R.layout.fragment_credit_request_list, null, false, component);
  }

  public static FragmentCreditRequestListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditRequestListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_credit_request_list.
    return (FragmentCreditRequestListBinding)bind(component, view, R.layout.fragment_credit_request_list);
  }
}
