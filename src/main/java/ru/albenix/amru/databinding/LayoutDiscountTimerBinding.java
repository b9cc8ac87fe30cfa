/*
 * Declares the binding type for the discount timer layout, which holds a nullable Service item and
 * offers static factories. The inflate overloads without a component pass DataBindingUtil's
 * default component to the ones that inflate layout_discount_timer through inflateInternal. The
 * bind overloads wrap a root view of that layout that is already inflated. Subclasses implement
 * setItem, and getItem returns whatever that setter stored in mItem.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Service;

public abstract class LayoutDiscountTimerBinding extends ViewDataBinding {
  @Nullable
  protected Service mItem;

  protected LayoutDiscountTimerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Service item);

  @Nullable
  public Service getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutDiscountTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. Root may be null when not
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscountTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDiscountTimerBinding>inflateInternal(inflater, R.layout.layout_discount_timer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiscountTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiscountTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutDiscountTimerBinding>inflateInternal(inflater, R.layout.layout_discount_timer, null, false, component);
  }

  public static LayoutDiscountTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiscountTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of layout_discount_timer, so the mapper returns
    // this binding type for it.
    return (LayoutDiscountTimerBinding)bind(component, view, R.layout.layout_discount_timer);
  }
}
