/*
 * Declares the typed binding for a short filter chip layout, item_filter_short. It exposes a close
 * icon, a leading icon and a title, plus one bindable AlphaDealerHeaderItemWithTabs.FilterItem. A
 * subclass implements setItem, storing the item and scheduling a rebind, and getItem returns that
 * stored item. The inflate and bind factories all target the same layout, and the overloads
 * without a component pass the library's default one.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.adapter.serp.AlphaDealerHeaderItemWithTabs;

public abstract class ItemFilterShortBinding extends ViewDataBinding {
  /**
   * ivClose receives no bound values; it is exposed so callers can reach that view directly.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected AlphaDealerHeaderItemWithTabs.FilterItem mItem;

  protected ItemFilterShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable AlphaDealerHeaderItemWithTabs.FilterItem item);

  @Nullable
  public AlphaDealerHeaderItemWithTabs.FilterItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFilterShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemFilterShortBinding>inflateInternal(inflater, R.layout.item_filter_short, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterShortBinding>inflateInternal(inflater, R.layout.item_filter_short, null, false, component);
  }

  public static ItemFilterShortBinding bind(@NonNull View view) {
    // Wraps an already inflated chip view, using the library's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterShortBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFilterShortBinding)bind(component, view, R.layout.item_filter_short);
  }
}
