/*
 * Abstract binding for the item_log layout: it exposes the tvMessage TextView and stores a
 * LogMessage item that subclasses bind through setItem. Static inflate and bind factories build it
 * from the layout or from an existing view, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.xelevra.dblog.LogMessage;

import ru.albenix.amru.R;

public abstract class ItemLogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  /**
   * Holds what setItem last stored; getItem returns it unchanged, and it is null before the first
   * call.
   */
  @Bindable
  protected LogMessage mItem;

  protected ItemLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Received from the caller of this protected constructor once the layout's views are mapped;
    // being final, it cannot be replaced afterwards.
    this.tvMessage = tvMessage;
  }

  public abstract void setItem(@Nullable LogMessage item);

  @Nullable
  public LogMessage getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLogBinding>inflateInternal(inflater, R.layout.item_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned view is detached and must
    // be added by the caller.
    return ViewDataBinding.<ItemLogBinding>inflateInternal(inflater, R.layout.item_log, null, false, component);
  }

  public static ItemLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLogBinding)bind(component, view, R.layout.item_log);
  }
}
