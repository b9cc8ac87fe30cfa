/*
 * Gives typed access to the activity_payment_web layout: the binding of an included toolbar layout
 * and a WebView. The constructor stores both and links the toolbar binding as contained, so
 * rebinding this binding rebinds the toolbar too. The inflate overloads hand the layout id to
 * inflateInternal. The bind overloads wrap a view inflated from that layout, and overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.am.navigation.databinding.LayoutWithToolbarWhiteBinding;

/**
 * Binding for activity_payment_web with 2 views found by id. The subclass constructor supplies the views.
 */
public abstract class ActivityPaymentWebBinding extends ViewDataBinding {
  /**
   * A binding, not a view; the toolbar's root view is reached through its getRoot().
   */
  @NonNull
  public final LayoutWithToolbarWhiteBinding toolbarLayout;

  /**
   * Filled from the view mapped for id web_content.
   */
  @NonNull
  public final WebView webContent;

  protected ActivityPaymentWebBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutWithToolbarWhiteBinding toolbarLayout, WebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    // Makes this binding the toolbar binding's container, so the toolbar's rebind requests go
    // through this binding and it is bound in this binding's pass.
    setContainedBinding(this.toolbarLayout);
    this.webContent = webContent;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root itself.
   */
  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentWebBinding>inflateInternal(inflater, R.layout.activity_payment_web, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentWebBinding>inflateInternal(inflater, R.layout.activity_payment_web, null, false, component);
  }

  public static ActivityPaymentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of activity_payment_web.
    return (ActivityPaymentWebBinding)bind(component, view, R.layout.activity_payment_web);
  }
}
