/*
 * Declares the binding for the native ad layout and exposes its icon, title, description and a
 * clickable-area view as final fields set once in the constructor. The inflate overloads without a
 * component use DataBindingUtil's default component and inflate layout_native_ad through
 * inflateInternal. The bind overloads wrap a root view of that layout that already exists. No
 * variable setters are declared, so the type gives access to the views only.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public abstract class LayoutNativeAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is typed as a plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View vClickableArea;

  protected LayoutNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvDescription, TextView tvTitle, View vClickableArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vClickableArea = vClickableArea;
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. Root may be null when not
    // attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNativeAdBinding>inflateInternal(inflater, R.layout.layout_native_ad, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root view in a
    // hierarchy itself.
    return ViewDataBinding.<LayoutNativeAdBinding>inflateInternal(inflater, R.layout.layout_native_ad, null, false, component);
  }

  public static LayoutNativeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNativeAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of layout_native_ad, so the mapper returns this
    // binding type.
    return (LayoutNativeAdBinding)bind(component, view, R.layout.layout_native_ad);
  }
}
