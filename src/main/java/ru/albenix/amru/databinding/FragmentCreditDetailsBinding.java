/*
 * Declares the public shape of the credit details screen binding. It exposes two views as fields
 * and holds a credit item and a click listener as bindable state. Static factories either inflate
 * fragment_credit_details or attach to an already inflated view. The setters are abstract, so a
 * subclass decides how a change reaches the views, while the getters return the stored fields.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.fragments.cetelem.CreditRequestsFragment;

public abstract class FragmentCreditDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCall;
  @NonNull
  public final LinearLayout llContent;
  /**
   * Held in the base class so that the getters work; subclasses write these fields from their
   * setters.
   */
  @Bindable
  protected CreditRequestsFragment.CreditItem mCreditItem;
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentCreditDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCall, LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.llContent = llContent;
  }

  public abstract void setCreditItem(@Nullable CreditRequestsFragment.CreditItem creditItem);

  @Nullable
  public CreditRequestsFragment.CreditItem getCreditItem() {
    return mCreditItem;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component; attachToRoot follows LayoutInflater rules, so with true
   * the inflated view is added to root.
   */
  @NonNull
  public static FragmentCreditDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditDetailsBinding>inflateInternal(inflater, R.layout.fragment_credit_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentCreditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditDetailsBinding>inflateInternal(inflater, R.layout.fragment_credit_details, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast in the two-argument form relies on the view having
   * come from fragment_credit_details.
   */
  public static FragmentCreditDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreditDetailsBinding)bind(component, view, R.layout.fragment_credit_details);
  }
}
