/*
 * Exposes the five views of fragment_advice: a WebView for content, a LinearLayout and three text
 * views. Static factories inflate that layout or attach to a root inflated from it. They all reach
 * ViewDataBinding's inflateInternal or bind with this layout's id. The library then creates the
 * concrete subclass, which finds the views and supplies them through the protected constructor.
 * Overloads without a component take DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

/**
 * Binding for fragment_advice with 5 views found by id. The subclass constructor supplies the views.
 */
public abstract class FragmentAdviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNextAdviceLayout;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvNextAdvice;

  @NonNull
  public final TextView tvSend;

  /**
   * Declared as a WebView, so the matching view in the layout must be one, or the subclass cast
   * fails.
   */
  @NonNull
  public final WebView wvContent;

  /**
   * Only subclasses call this, after looking up the views; every field is final and set exactly
   * once.
   */
  protected FragmentAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNextAdviceLayout, TextView tvAgreement, TextView tvNextAdvice, TextView tvSend, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNextAdviceLayout = llNextAdviceLayout;
    this.tvAgreement = tvAgreement;
    this.tvNextAdvice = tvNextAdvice;
    this.tvSend = tvSend;
    this.wvContent = wvContent;
  }

  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the inflated view is added to root; root also supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdviceBinding>inflateInternal(inflater, R.layout.fragment_advice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view; with no parent the root's XML layout parameters are not applied
    // against any container.
    return ViewDataBinding.<FragmentAdviceBinding>inflateInternal(inflater, R.layout.fragment_advice, null, false, component);
  }

  /**
   * Uses the default component so results match the one-argument inflate.
   */
  public static FragmentAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of fragment_advice.
    return (FragmentAdviceBinding)bind(component, view, R.layout.fragment_advice);
  }
}
