/*
 * Declares the typed view holder for the payment fragment layout, exposing the app bar, toolbar,
 * scroll content, price text, three payment containers and a progress view. The layout has no
 * bindable variables, so callers use only the inflate or bind factories and then work with these
 * fields directly.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.am.design.AppProgressView;
import ru.albenix.amru.R;

public abstract class AmruFragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ScrollView content;

  /**
   * The three containers are separate fields in the order passed to the constructor; the layout
   * decides what each holds.
   */
  @NonNull
  public final LinearLayout paymentContainer1;

  @NonNull
  public final LinearLayout paymentContainer2;

  @NonNull
  public final LinearLayout paymentContainer3;

  @NonNull
  public final TextView paymentPrice;

  @NonNull
  public final AppProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the located views in declaration order and stores each one unchanged; the subclass maps
   * them from its slot array.
   */
  protected AmruFragmentPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ScrollView content,
      LinearLayout paymentContainer1, LinearLayout paymentContainer2,
      LinearLayout paymentContainer3, TextView paymentPrice, AppProgressView progress,
      Toolbar toolbar) {
    // The local field count goes to the library's base class, which uses it to size its observer
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.paymentContainer1 = paymentContainer1;
    this.paymentContainer2 = paymentContainer2;
    this.paymentContainer3 = paymentContainer3;
    this.paymentPrice = paymentPrice;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AmruFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library default component; attachToRoot has its usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmruFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every path inflates amru_fragment_payment, so the view fields match that layout only.
    return ViewDataBinding.<AmruFragmentPaymentBinding>inflateInternal(inflater, R.layout.amru_fragment_payment, root, attachToRoot, component);
  }

  @NonNull
  public static AmruFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AmruFragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root view is returned unattached.
    return ViewDataBinding.<AmruFragmentPaymentBinding>inflateInternal(inflater, R.layout.amru_fragment_payment, null, false, component);
  }

  public static AmruFragmentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmruFragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping the amru_fragment_payment layout id to this binding
    // type.
    return (AmruFragmentPaymentBinding)bind(component, view, R.layout.amru_fragment_payment);
  }
}
