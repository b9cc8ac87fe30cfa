/*
 * Public binding type for the credit processing layout, with two buttons found by id and two
 * bindable variables: a click listener and a CreditProcessingFragment.Result. Getters read the
 * protected fields. Setters are abstract, so the concrete binding handles storing and rebinding.
 * The inflate and bind overloads resolve fragment_credit_processing and use DataBindingUtil's
 * default component when none is passed.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.fragments.cetelem.CreditProcessingFragment;

/**
 * Binding for fragment_credit_processing with 2 views found by id and the variables clickListener, result. The subclass constructor supplies the views.
 */
public abstract class FragmentCreditProcessingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnTryAgain;

  /**
   * A single OnClickListener; the concrete binding attaches it to both btnOk and btnTryAgain.
   */
  @Bindable
  protected OnClickListener mClickListener;

  /**
   * The concrete binding shows this result's remaining time in a text view without an id, and sets
   * null text when the result is null.
   */
  @Bindable
  protected CreditProcessingFragment.Result mResult;

  protected FragmentCreditProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOk, Button btnTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnTryAgain = btnTryAgain;
  }

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @Nullable
  public OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract; in the concrete binding, setting the result also reapplies the click listener to
   * both buttons.
   */
  public abstract void setResult(@Nullable CreditProcessingFragment.Result result);

  @Nullable
  public CreditProcessingFragment.Result getResult() {
    return mResult;
  }

  @NonNull
  public static FragmentCreditProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root when attachToRoot is true.
    return ViewDataBinding.<FragmentCreditProcessingBinding>inflateInternal(inflater, R.layout.fragment_credit_processing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditProcessingBinding>inflateInternal(inflater, R.layout.fragment_credit_processing, null, false, component);
  }

  public static FragmentCreditProcessingBinding bind(@NonNull View view) {
    // Uses the default component and relies on the same layout-id check as the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditProcessingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_credit_processing.
    return (FragmentCreditProcessingBinding)bind(component, view, R.layout.fragment_credit_processing);
  }
}
