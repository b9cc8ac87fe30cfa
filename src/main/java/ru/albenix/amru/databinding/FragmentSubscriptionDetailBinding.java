/*
 * Holds typed references to the views of R.layout.fragment_subscription_detail: a continue Button,
 * a DismissiveEditText for email, a RadioGroup of rates with a RadioButton named otherRateView, a
 * FieldView for the title and a TextView for the user agreement. inflate builds the tree from that
 * layout, and bind wraps a tree already built from it. ViewDataBinding creates the concrete
 * subclass, which passes in the six views found by id. No data variables are declared, so callers
 * work only with the public view fields.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.am.design.fieldviews.FieldView;
import ru.am.design.hacky.DismissiveEditText;

/**
 * Binding for fragment_subscription_detail with 6 views found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentSubscriptionDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final DismissiveEditText detEmail;

  @NonNull
  public final RadioButton otherRateView;

  @NonNull
  public final RadioGroup rateGroup;

  @NonNull
  public final FieldView subscriptionTitleView;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * The superclass call stores the root and the component first; the six views come from the
   * subclass, and each field is final, so it is fixed for the binding's life.
   */
  protected FragmentSubscriptionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnContinue, DismissiveEditText detEmail, RadioButton otherRateView, RadioGroup rateGroup, FieldView subscriptionTitleView, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.detEmail = detEmail;
    this.otherRateView = otherRateView;
    this.rateGroup = rateGroup;
    this.subscriptionTitleView = subscriptionTitleView;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers never choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type; with
    // attachToRoot true the new tree is also added to root.
    return ViewDataBinding.<FragmentSubscriptionDetailBinding>inflateInternal(inflater, R.layout.fragment_subscription_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached root view whose layout params are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentSubscriptionDetailBinding>inflateInternal(inflater, R.layout.fragment_subscription_detail, null, false, component);
  }

  public static FragmentSubscriptionDetailBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_subscription_detail.
    return (FragmentSubscriptionDetailBinding)bind(component, view, R.layout.fragment_subscription_detail);
  }
}
