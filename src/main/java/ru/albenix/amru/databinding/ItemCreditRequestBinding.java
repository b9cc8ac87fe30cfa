/*
 * Declares the typed binding for the credit-request list row layout, item_credit_request. It holds
 * the four views a row updates, an ImageView and three TextViews, plus the bindable row item, and
 * offers static inflate and bind factories. Every factory resolves to that one layout resource.
 * The non-deprecated overloads fill in the data binding library's default component before
 * delegating to the deprecated ones. A subclass supplies setItem, which stores the item and
 * schedules a rebind, while getItem returns the last stored value.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.fragments.cetelem.CreditRequestsFragment;

public abstract class ItemCreditRequestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCarPhoto;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvRequestStatus;

  /**
   * Holds the row's data; it is written through setItem in a subclass and read when bindings run.
   */
  @Bindable
  protected CreditRequestsFragment.CreditItem mItem;

  /**
   * The local field count is the number of observable fields the binding listens to; the view
   * references are fixed here and never reassigned.
   */
  protected ItemCreditRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCarPhoto, TextView tvCarModel, TextView tvCarName, TextView tvRequestStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCarPhoto = ivCarPhoto;
    this.tvCarModel = tvCarModel;
    this.tvCarName = tvCarName;
    this.tvRequestStatus = tvRequestStatus;
  }

  public abstract void setItem(@Nullable CreditRequestsFragment.CreditItem item);

  @Nullable
  public CreditRequestsFragment.CreditItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCreditRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters, the usual choice when
    // inflating list rows inside an adapter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreditRequestBinding>inflateInternal(inflater, R.layout.item_credit_request, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreditRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreditRequestBinding>inflateInternal(inflater, R.layout.item_credit_request, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_credit_request, using the library's default component.
   */
  public static ItemCreditRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreditRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCreditRequestBinding)bind(component, view, R.layout.item_credit_request);
  }
}
