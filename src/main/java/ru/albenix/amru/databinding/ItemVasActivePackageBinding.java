/*
 * Typed view holder for the item_vas_active_package layout. It holds final references to a
 * container, an icon, a description layout, a progress bar and two text views, plus one bindable
 * Service item. A concrete subclass implements setItem, and getItem returns the stored field. Each
 * static factory ends in inflateInternal, which inflates a new tree, or bind, which wraps an
 * existing one, always with R.layout.item_vas_active_package. The overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Service;

public abstract class ItemVasActivePackageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llVasDescription;

  @NonNull
  public final ProgressBar pbEndDate;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Service mItem;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its table of observed fields. The six
   * views arrive already looked up from the inflated layout and are fixed for the binding's life.
   */
  protected ItemVasActivePackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView ivIcon,
      LinearLayout llVasDescription, ProgressBar pbEndDate, TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivIcon = ivIcon;
    this.llVasDescription = llVasDescription;
    this.pbEndDate = pbEndDate;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * A null Service is accepted here, and getItem then returns null.
   */
  public abstract void setItem(@Nullable Service item);

  @Nullable
  public Service getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVasActivePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVasActivePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVasActivePackageBinding>inflateInternal(inflater, R.layout.item_vas_active_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVasActivePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVasActivePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached tree without parent layout parameters.
    // The caller adds it to a hierarchy.
    return ViewDataBinding.<ItemVasActivePackageBinding>inflateInternal(inflater, R.layout.item_vas_active_package, null, false, component);
  }

  public static ItemVasActivePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVasActivePackageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_vas_active_package instead of inflating a new one.
    // The layout id selects which binding class is built, and the cast expects this type.
    return (ItemVasActivePackageBinding)bind(component, view, R.layout.item_vas_active_package);
  }
}
