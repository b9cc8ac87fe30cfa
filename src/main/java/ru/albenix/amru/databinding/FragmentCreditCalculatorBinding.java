/*
 * Declares typed handles for the credit-calculator layout's eighteen views and for two bindable
 * variables: a click listener and a CreditCalculatorFragment.CreditCalculatorResult. The setters
 * for both variables are abstract, so a concrete binding decides how a new value reaches the
 * views, while the getters just read the protected fields. All the static inflate and bind
 * overloads resolve against R.layout.fragment_credit_calculator, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.design.fieldviews.EditFieldView;
import ru.albenix.amru.R;
import ru.albenix.amru.ui.fragments.cetelem.CreditCalculatorFragment;

public abstract class FragmentCreditCalculatorBinding extends ViewDataBinding {
  /**
   * Each handle below is assigned once in the constructor from its matching parameter and is
   * annotated non-null.
   */
  @NonNull
  public final Button btnSendRequest;

  @NonNull
  public final SwitchCompat cbInsurance;

  @NonNull
  public final SwitchCompat cbKasko;

  @NonNull
  public final FrameLayout flInsurance;

  @NonNull
  public final FrameLayout flKasko;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentPayments;

  @NonNull
  public final LinearLayout llCreditSeekBar;

  @NonNull
  public final LinearLayout llDocuments;

  @NonNull
  public final EditFieldView pvPhone;

  @NonNull
  public final SeekBar sbDownPayment;

  @NonNull
  public final SeekBar sbExpectedDuration;

  @NonNull
  public final SwitchCompat swIncomeStatement;

  @NonNull
  public final TextView tvDocumentsForCredit;

  @NonNull
  public final TextView tvDownPayment;

  @NonNull
  public final TextView tvHasIncomeStatement;

  @NonNull
  public final TextView tvMonthlyPayment;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vSeekBarsDivider3;

  /**
   * Stored by the subclass's setClickListener; null until it is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stored by the subclass's setResult; getResult returns it as is.
   */
  @Bindable
  protected CreditCalculatorFragment.CreditCalculatorResult mResult;

  /**
   * The eighteen views arrive in alphabetical order of their field names, and callers must match
   * that order. Several neighbours share a type, so swapping cbInsurance and cbKasko, both
   * SwitchCompat, would compile and bind the wrong switch.
   */
  protected FragmentCreditCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSendRequest, SwitchCompat cbInsurance, SwitchCompat cbKasko,
      FrameLayout flInsurance, FrameLayout flKasko, LinearLayout llContent,
      LinearLayout llContentPayments, LinearLayout llCreditSeekBar, LinearLayout llDocuments,
      EditFieldView pvPhone, SeekBar sbDownPayment, SeekBar sbExpectedDuration,
      SwitchCompat swIncomeStatement, TextView tvDocumentsForCredit, TextView tvDownPayment,
      TextView tvHasIncomeStatement, TextView tvMonthlyPayment, View vSeekBarsDivider3) {
    // The local field count is passed to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendRequest = btnSendRequest;
    this.cbInsurance = cbInsurance;
    this.cbKasko = cbKasko;
    this.flInsurance = flInsurance;
    this.flKasko = flKasko;
    this.llContent = llContent;
    this.llContentPayments = llContentPayments;
    this.llCreditSeekBar = llCreditSeekBar;
    this.llDocuments = llDocuments;
    this.pvPhone = pvPhone;
    this.sbDownPayment = sbDownPayment;
    this.sbExpectedDuration = sbExpectedDuration;
    this.swIncomeStatement = swIncomeStatement;
    this.tvDocumentsForCredit = tvDocumentsForCredit;
    this.tvDownPayment = tvDownPayment;
    this.tvHasIncomeStatement = tvHasIncomeStatement;
    this.tvMonthlyPayment = tvMonthlyPayment;
    this.vSeekBarsDivider3 = vSeekBarsDivider3;
  }

  /**
   * Abstract, so the concrete binding decides whether setting a listener marks anything dirty.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last stored listener, or null.
    return mClickListener;
  }

  /**
   * Follows the same contract as setClickListener, but for the calculation result.
   */
  public abstract void setResult(@Nullable CreditCalculatorFragment.CreditCalculatorResult result);

  @Nullable
  public CreditCalculatorFragment.CreditCalculatorResult getResult() {
    return mResult;
  }

  @NonNull
  public static FragmentCreditCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreditCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent may be null; when attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<FragmentCreditCalculatorBinding>inflateInternal(inflater, R.layout.fragment_credit_calculator, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCreditCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreditCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root stays detached.
    return ViewDataBinding.<FragmentCreditCalculatorBinding>inflateInternal(inflater, R.layout.fragment_credit_calculator, null, false, component);
  }

  @NonNull
  public static FragmentCreditCalculatorBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreditCalculatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an existing view under the fragment_credit_calculator layout id and
    // casts it to this type.
    return (FragmentCreditCalculatorBinding)bind(component, view, R.layout.fragment_credit_calculator);
  }
}
